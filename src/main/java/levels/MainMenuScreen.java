/*
 * Opening game state, number 0: init loads the background, overlay and click sound, render draws
 * the layered background with the title, a click prompt and the rules, and a left click plays the
 * sound and switches the state-based game to state 1.
 */
package levels;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class MainMenuScreen extends BasicGameState{
    private Image bgMain;
    private Image overlayImage;
    private Sound fx_click;
    
    public MainMenuScreen(int id){
        
    }
    
    public void init(GameContainer gc, StateBasedGame sbg) throws SlickException{
        bgMain = new Image("./res/images/BG_play.png");
        overlayImage = new Image("./res/images/BG_overlay.png");
        fx_click = new Sound("./res/audio/select.wav");
    }
    
    public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException{
        Input input = gc.getInput();
        if(input.isMousePressed(Input.MOUSE_LEFT_BUTTON)){
            fx_click.play();
            // The sound starts before the switch; enterState hands control to whichever registered
            // state has ID 1.
            sbg.enterState(1);
        }
    }
    
    public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException{
        g.setDrawMode(g.MODE_NORMAL);
        g.drawImage(bgMain, 0, 0);
        // Same layering as the end screen: the overlay multiplies into the background, then normal
        // mode is restored for the black text.
        g.setDrawMode(g.MODE_COLOR_MULTIPLY);
        g.drawImage(overlayImage, 0, 0);
        g.setDrawMode(g.MODE_NORMAL);
        g.setColor(Color.black);
        g.drawString("BGM_ Rainbow", gc.getWidth()/2, gc.getHeight()/2 - 16);
        g.drawString("Please click to enter", gc.getWidth()/2, gc.getHeight()/2);
        
        // Rule lines start 256 pixels left of centre and step down by 12 to 14 pixels each; in a
        // 600-high window the first sits at y = 364.
        g.drawString("Rules:You have lost your rainbow, and your greedy neighbors have collected them",gc.getWidth()/2 - 256, gc.getHeight()/2 + 64);
        g.drawString("You must go to each house and retreive them.", gc.getWidth()/2 - 256, gc.getHeight()/2 + 78);
        g.drawString("Some might give some won't, be persistant", gc.getWidth()/2 - 256, gc.getHeight()/2 + 90);
        
        g.drawString("Made by ExampleDev (Twitter = @exampledev) for Bacon Game Jam", 0, gc.getHeight()-16);
    }
    
    public int getID(){
        return 0;
    }
}
