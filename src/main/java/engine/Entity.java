package engine;

import org.newdawn.slick.geom.Polygon;
import org.newdawn.slick.geom.Vector2f;

public interface Entity {
    void setPos(Vector2f val);
    
    void setDim(Vector2f val);
    
    void setupPoly();
    
    void setDirection(int val);
    
    Vector2f getPos();
    
    Vector2f getDim();
    
    Polygon getPoly();
    
    int getDirection();
}
