/*
 * Final game state, number 2: init loads the background and overlay images, render layers them and
 * prints a closing message with the candy count, and update ends the program when Enter or the
 * left mouse button is pressed.
 */
package levels;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class GameOverScreen extends BasicGameState{
    private Image bgMain;
    private Image overlayImage;
    /**
     * Static, so the count passed to the two-argument constructor is what every instance shows.
     */
    private static int CANDY_COUNT;
    
    public GameOverScreen(int id){
        
    }
    
    public GameOverScreen(int candy, boolean success){
        CANDY_COUNT = candy;
    }
    
    public void init(GameContainer gc, StateBasedGame sbg) throws SlickException{
        bgMain = new Image("./res/images/BG_play.png");
        overlayImage = new Image("./res/images/BG_overlay.png");
    }
    
    public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException{
        Input input = gc.getInput();
        if(input.isKeyPressed(input.KEY_ENTER) || input.isMousePressed(Input.MOUSE_LEFT_BUTTON)){
            System.exit(0);
        }
    }
    
    public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException{
        g.setDrawMode(g.MODE_NORMAL);
        g.drawImage(bgMain, 0, 0);
        // Multiply mode tints the background by the overlay's colours; normal mode is restored
        // before the text so the strings draw in plain black.
        g.setDrawMode(g.MODE_COLOR_MULTIPLY);
        g.drawImage(overlayImage, 0, 0);
        g.setDrawMode(g.MODE_NORMAL);
        g.setColor(Color.black);
        // The offsets place the lines roughly around the centre; on an 800-wide window this line
        // starts at x = 144.
        g.drawString("Awesome: You have colleced all the rainbow colors along with: " + CANDY_COUNT + " Candy!",
                gc.getWidth()/2 - 256, gc.getHeight()/2 - 12);
        g.drawString("Thanks for Playing!", gc.getWidth()/2 - 64, gc.getHeight()/2);
        g.drawString("Hit Enter or Click to exit", gc.getWidth()/2 - 128, gc.getHeight()/2 + 12);
    }
    
    public int getID(){
        return 2;
    }
}
