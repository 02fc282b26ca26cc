/*
 * Keyboard-driven player entity: update reads W, A, S and D each frame, moves the position by
 * speed times frame time and shifts the rectangular collision polygon to match, and render draws
 * the image at that position, with the polygon outline when debug rendering is on. The constructor
 * sets position and dimension before building the polygon, since setupPoly reads both.
 */
package engine;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.geom.Polygon;
import org.newdawn.slick.geom.Vector2f;

public class Actor implements Entity {

    private Vector2f position;
    private Vector2f dimension;
    private int direction;
    private Polygon poly;
    private Image masterImage;
    private boolean debugRender;
    /**
     * Pixels per millisecond; with a 16 ms delta, one held key moves the actor 4 pixels.
     */
    private static float SPEED = 0.25f;
    private static int VELOCITY, LEFT, RIGHT, UP, DOWN;

    public Actor(Vector2f pos, Vector2f dim, int dir) {
        setPos(pos);
        setDim(dim);
        setDirection(dir);
        setupPoly();
        // These direction codes are static, so every construction reassigns the same values shared
        // by all actors.
        LEFT = 0;
        RIGHT = 1;
        UP = 2;
        DOWN = 3;
        debugRender = false;
    }

    public void setPos(Vector2f pos) {
        position = pos;
    }

    public void setDim(Vector2f dim) {
        dimension = dim;
    }

    /**
     * Vertices run from the top-left corner down, across and up; position (10, 20) with dimension
     * (32, 32) gives (10,20), (10,52), (42,52), (42,20).
     */
    public void setupPoly() {
        poly = new Polygon(new float[]{
                    position.x, position.y,
                    position.x, position.y + dimension.y,
                    position.x + dimension.x, position.y + dimension.y,
                    position.x + dimension.x, position.y
                });
    }

    public void setDirection(int d) {
        direction = d;
    }

    public void setImage(Image img) {
        masterImage = img;
    }

    public void setDebugRender(boolean d) {
        debugRender = d;
    }

    public Vector2f getPos() {
        return position;
    }

    public Vector2f getDim() {
        return dimension;
    }

    public Polygon getPoly() {
        return poly;
    }

    public int getDirection() {
        return direction;
    }

    public Image getImage() {
        return masterImage;
    }

    public void update(GameContainer gc, int delta) {
        Input input = gc.getInput();

        // The checks run in this order, so opposite keys held together cancel out in movement
        // while the later key sets the direction, and a vertical key overrides a horizontal one.
        if (input.isKeyDown(Input.KEY_D)) {
            setDirection(RIGHT);
            position.x += SPEED * delta;
            // Only the polygon's placement moves and its size is kept, so it stays aligned with
            // the position vector.
            poly.setX(position.x);
        }

        if (input.isKeyDown(Input.KEY_A)) {
            setDirection(LEFT);
            position.x -= SPEED * delta;
            poly.setX(position.x);
        }

        if (input.isKeyDown(Input.KEY_W)) {
            setDirection(UP);
            position.y -= SPEED * delta;
            poly.setY(position.y);
        }

        if (input.isKeyDown(Input.KEY_S)) {
            setDirection(DOWN);
            position.y += SPEED * delta;
            poly.setY(position.y);
        }
    }
    
    public void render(Graphics g){
        if(debugRender){
            g.draw(poly);
        }
        g.drawImage(masterImage, position.x, position.y);
    }
}
