/*
 * Shared contract for placed game objects: a position, a size, a collision polygon built from
 * them, and a direction code.
 */
package engine;

import org.newdawn.slick.geom.Polygon;
import org.newdawn.slick.geom.Vector2f;

public interface Entity {
    void setPos(Vector2f pos);
    
    void setDim(Vector2f dim);
    
    void setupPoly();
    
    void setDirection(int d);
    
    Vector2f getPos();
    
    Vector2f getDim();
    
    Polygon getPoly();
    
    int getDirection();
}
