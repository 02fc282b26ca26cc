/*
 * Static rectangular entity holding a position, a size, an image and a collision polygon; it has
 * no update or render step, so its polygon stays where the constructor built it unless setupPoly
 * is called again.
 */
package engine;

import org.newdawn.slick.Image;
import org.newdawn.slick.geom.Polygon;
import org.newdawn.slick.geom.Vector2f;

public class Block implements Entity{
    private Vector2f position;
    private Vector2f dimension;
    private Polygon poly;
    private Image image;
    
    public Block(Vector2f pos, Vector2f dim){
        setPos(pos);
        setDim(dim);
        setupPoly();
    }
    
    public void setPos(Vector2f pos){
        position = pos;
    }
    
    public void setDim(Vector2f dim){
        dimension = dim;
    }
    
    /**
     * Rebuilds the rectangle from the current position and dimension, so call it again after
     * either setter changes them.
     */
    public void setupPoly(){
        poly = new Polygon(new float[]{
            position.x, position.y,
            position.x, position.y + dimension.y,
            position.x + dimension.x, position.y + dimension.y,
            position.x + dimension.x, position.y
        });
    }
    
    public void setDirection(int d){
        // blocks have no direction
    }
    
    public void setImage(Image img){
        image = img;
    }
    
    public Vector2f getPos(){
        return position;
    }
    
    public Vector2f getDim(){
        return dimension;
    }
    
    public Polygon getPoly(){
        return poly;
    }
    
    public int getDirection(){
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
