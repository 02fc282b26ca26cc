/*
 * Runs the street screen of a Slick state-based game. The player walks among seven homes, and
 * stepping onto a home's doormat switches displayMode to that home's number (1 to 7), where
 * clicking the bell grants either a rainbow part or a candy. init builds the homes, doormats and
 * bells and loads the images and audio. update and render both branch on displayMode, so they
 * always process and show the same screen. The flags r1 to r7 record which homes have given their
 * rainbow part, drawColor reads them to colour each stripe, and once all seven are set update
 * enters state 2.
 */
package levels;

import engine.Actor;
import engine.Block;

import java.util.ArrayList;
import java.util.Random;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.Music;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

/**
 * Keeps all screen state in instance fields shared by init, update and render, plus static input
 * and count fields.
 */
public class Play extends BasicGameState // CLASS BEGIN
{
	// Variable declarations.
		// Images
		private Image playerImage, backgroundImage, home_background;
		
		
		/**
		 * The seven Master images are the ones drawColor actually draws; each starts as the
		 * default stripe and is pointed at its colour image once the matching flag is set.
		 */
		private Image default_rainbowImage, vMaster_rainbowImage, iMaster_rainbowImage,
		bMaster_rainbowImage, gMaster_rainbowImage, yMaster_rainbowImage,
		oMaster_rainbowImage, rMaster_rainbowImage, violet_rainbowImage,
		indigo_rainbowImage, blue_rainbowImage, green_rainbowImage,
		yellow_rainbowImage, orange_rainbowImage, red_rainbowImage;
		
		// Entity
		private Actor player;
		/**
		 * Parallel lists: home k, doormat k and bell k go together for k from 0 to 6, and
		 * displayMode k+1 selects them.
		 */
		private ArrayList<Block> homes, doormat, bell;
		
		//Rainbow Parts
		private boolean r1, r2, r3, r4, r5, r6, r7 = false;
		//Candy Count
		private int candyCount;
		// Audio
		private Music bg_track;
		/**
		 * Played, in order, on leaving for state 2, on receiving a candy and on receiving a
		 * rainbow part.
		 */
		private Sound fx_click, fx_candy, fx_rainbow;
		
		// Input States
		private static int LEFT, RIGHT, UP, DOWN, CANDY_COUNT;
		
		// Display state switcher
		private int displayMode; 

	public Play(int id)
	{
		
	}
	
	@Override
	public void init(GameContainer gc, StateBasedGame sbg) throws SlickException 
	{
		// initialize lists.
		homes = new ArrayList<Block>();
		doormat = new ArrayList<Block>();
		bell = new ArrayList<Block>();
		
		// Mode 0 is the street view; modes 1 to 7 are the inside of the home with the same number.
		displayMode = 0;
		
		LEFT = 0;
		RIGHT = 1;
		UP = 2;
		DOWN = 3;
		
		// Starts at (128, 704), 64 by 64, facing RIGHT, which already holds 1 because the
		// direction constants are assigned just above.
		player = new Actor(new Vector2f(128, 704), new Vector2f (64, 64), RIGHT);
		player.setImage(new Image("./res/playerProxy.png"));
		player.setDebugRender(false); // Draw pivot point AKA position.

		
		// Homes get a placeholder position and are moved below, while every bell keeps one spot, x
		// 768 and half the container height down, so a single click target serves whichever home
		// is open.
		for (int i = 0; i < 7; i++) //generate homes
		{
			homes.add(new Block(new Vector2f(128,128), new Vector2f(100,100)));
			bell.add(new Block(new Vector2f(768, gc.getHeight()/2), new Vector2f(64,64)));
		}
			
		// Lays out two rows: homes 0 to 4 along y 92 and homes 5 and 6 along y 384, 130 apart in
		// x. Every pass of this outer loop recomputes the same positions and appends seven more
		// doormats, so the first seven doormats line up with homes 0 to 6 in order.
		for(int i = 0; i < homes.size(); i++) //Place doormats. 
		{

			for (int j = 0; j <= 4; j++)
			{
				homes.get(0).setPos(new Vector2f(128, 92));
				if(j > 0)
				{
					// Each top-row home sits 130 right of the one before it, so x runs 128, 258,
					// 388, 518, 648.
					homes.get(j).setPos(new Vector2f(homes.get(j - 1).getPos().x + 130,92));
					// Copies home i's position onto its collision polygon so the shape matches the
					// stored position.
					homes.get(i).getPoly().setX(homes.get(i).getPos().x);
					homes.get(i).getPoly().setY(homes.get(i).getPos().y);
				}
				
				// Top-row doormats, 100 by 16, sit directly under their home, at the home's y plus
				// its height.
				doormat.add(new Block(new Vector2f(homes.get(j).getPos().getX(),
						homes.get(j).getPos().getY() + homes.get(j).getDim().getY()), new Vector2f(100, 16)));
				

			}
			for (int j = 5; j < homes.size(); j++){

				// Bottom-row homes take x from the home three places back plus 130: home 5 from
				// home 2 gives 518, home 6 from home 3 gives 648.
				homes.get(j).setPos(new Vector2f(homes.get(j - 3).getPos().x + 130, 384));
				homes.get(i).getPoly().setX(homes.get(i).getPos().x);
				homes.get(i).getPoly().setY(homes.get(i).getPos().y);
				// Bottom-row doormats sit 16 above their home instead, facing the street between
				// the rows: 384 minus 16 gives y 368.
				doormat.add(new Block(new Vector2f(homes.get(j).getPos().getX(),
						homes.get(j).getPos().getY() - 16), new Vector2f(100, 16)));

			}
		}
	
		backgroundImage = new Image("./res/images/BG_play.png");
		default_rainbowImage = new Image("./res/images/rainbow_default.png");
		vMaster_rainbowImage = default_rainbowImage;
		iMaster_rainbowImage = default_rainbowImage;
		bMaster_rainbowImage = default_rainbowImage;
		gMaster_rainbowImage = default_rainbowImage;
		yMaster_rainbowImage = default_rainbowImage;
		oMaster_rainbowImage = default_rainbowImage;
		rMaster_rainbowImage = default_rainbowImage;
		violet_rainbowImage = new Image("./res/images/rainbow_violet.png");
		indigo_rainbowImage = new Image("./res/images/rainbow_indigo.png");
		blue_rainbowImage = new Image("./res/images/rainbow_blue.png");
		green_rainbowImage = new Image("./res/images/rainbow_green.png");
		yellow_rainbowImage = new Image("./res/images/rainbow_yellow.png");
		orange_rainbowImage = new Image("./res/images/rainbow_orange.png");
		red_rainbowImage = new Image("./res/images/rainbow_red.png");
		home_background = new Image("./res/images/BG_Home.png");
		candyCount = 0;
		// CANDY_COUNT is static, so it is reset here and refreshed again only at the win check in
		// update.
		CANDY_COUNT = candyCount;
		
		bg_track = new Music("./res/audio/snakeLady.ogg"); 
		bg_track.play(); 
		bg_track.loop();
		
		fx_click = new Sound("./res/audio/select.wav");
		fx_candy = new Sound("./res/audio/powerUp_candy.wav");
		fx_rainbow = new Sound("./res/audio/powerUp.wav");

	}
	
	@Override
	public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException 
	{
		Input input = gc.getInput();
		
		switch (displayMode) //identify current game mode
		{
		
		case 0: //Player mode
		{
				// Moves the player first, so the doormat tests use this frame's position.
				player.update(gc, delta); //update the player
				// Tests doormats 0 to 6 against the player; if several overlap, the highest index
				// wins because later tests overwrite displayMode. The tests do not depend on i, so
				// each repeat gives the same result.
				for(int i = 0 ; i < doormat.size(); i++)
				{
					if (player.getPoly().intersects(doormat.get(0).getPoly()))
					{
						displayMode = 1;
					}
					if (player.getPoly().intersects(doormat.get(1).getPoly()))
					{
						displayMode = 2;
					}
					if (player.getPoly().intersects(doormat.get(2).getPoly()))
					{
						displayMode = 3;
					}
					if (player.getPoly().intersects(doormat.get(3).getPoly()))
					{
						displayMode = 4;
					}	
					if (player.getPoly().intersects(doormat.get(4).getPoly()))
					{
						displayMode = 5;
					}
					if (player.getPoly().intersects(doormat.get(5).getPoly()))
					{
						displayMode = 6;
					}	
					if (player.getPoly().intersects(doormat.get(6).getPoly()))
					{
						displayMode = 7;
					}	
				}

			break;
		}
		
		case 1: //Home
		{
			
			// A click counts only when the mouse lies inside the bell polygon's box, edges
			// included, and the left button is pressed.
			if (input.getMouseX() >= bell.get(0).getPoly().getX() && input.getMouseX() <= bell.get(0).getPoly().getX() + bell.get(0).getPoly().getWidth())
			{
				if (input.getMouseY() >= bell.get(0).getPoly().getY() && input.getMouseY() <= bell.get(0).getPoly().getY() + bell.get(0).getPoly().getHeight())
				{
					if (input.isMousePressed(Input.MOUSE_LEFT_BUTTON))
			
					{
						Random rand = new Random();
						// nextInt(2) returns 0 or 1 with equal odds: 1 sets this home's rainbow
						// flag, 0 adds one candy. A home whose part is already held can still hand
						// out candy or set the flag again.
						int rV = rand.nextInt(2);
						System.out.println("Actual Value: "+rV);
						if(rV == 1)
						{
							r1 = true;
							System.out.println("Rainbow Part 1 received");
							fx_rainbow.play();
						}
						else if(rV == 2)
						{
							candyCount++;
							System.out.println("Candy Received");
							fx_candy.play();
						}
						else
						{
							candyCount++;
							System.out.println("Candy Received");
							fx_candy.play();
						}
						// Returns to the street and nudges the player 20 pixels down, off the
						// top-row doormat, moving the polygon with it; without the nudge the
						// player would still overlap the doormat and re-enter the home on the next
						// frame.
						displayMode = 0;
						player.getPos().y = player.getPos().y + 20;
						player.getPoly().setY(player.getPos().y);
					}
				}
			
			}
			break;
		}
		case 2: //Home
		{
			
			if (input.getMouseX() >= bell.get(1).getPoly().getX() && input.getMouseX() <= bell.get(1).getPoly().getX() + bell.get(1).getPoly().getWidth())
			{
				if (input.getMouseY() >= bell.get(1).getPoly().getY() && input.getMouseY() <= bell.get(1).getPoly().getY() + bell.get(1).getPoly().getHeight())
				{
					if (input.isMousePressed(Input.MOUSE_LEFT_BUTTON))
			
					{
						Random rand = new Random();
						int rV = rand.nextInt(2);
						System.out.println("Actual Value: "+rV);
						if(rV == 1)
						{
							r2 = true;
							fx_rainbow.play();
							System.out.println("Rainbow Part 1 received");
						}
						else if(rV == 2)
						{
							candyCount++;
							fx_candy.play();
							System.out.println("Candy Received");
						}
						else
						{
							candyCount++;
							fx_candy.play();
							System.out.println("Candy Received");
						}
						displayMode = 0;
						player.getPos().y = player.getPos().y + 20;
						player.getPoly().setY(player.getPos().y);
					}
				}
			
			}
			break;
		}
		
		case 3: //Home
		{
			if (input.getMouseX() >= bell.get(2).getPoly().getX() && input.getMouseX() <= bell.get(2).getPoly().getX() + bell.get(2).getPoly().getWidth())
			{
				if (input.getMouseY() >= bell.get(2).getPoly().getY() && input.getMouseY() <= bell.get(2).getPoly().getY() + bell.get(2).getPoly().getHeight())
				{
					if (input.isMousePressed(Input.MOUSE_LEFT_BUTTON))
			
					{
						Random rand = new Random();
						int rV = rand.nextInt(2);
						System.out.println("Actual Value: "+rV);
						if(rV == 1)
						{
							r3 = true;
							fx_rainbow.play();
							System.out.println("Rainbow Part 1 received");
						}
						else if(rV == 2)
						{
							candyCount++;
							fx_candy.play();
							System.out.println("Candy Received");
						}
						else
						{
							candyCount++;
							fx_candy.play();
							System.out.println("Candy Received");
						}
						displayMode = 0;
						player.getPos().y = player.getPos().y + 20;
						player.getPoly().setY(player.getPos().y);
					}
				}
			
			}
			break;
		}
		
		case 4: //Home
		{
			if (input.getMouseX() >= bell.get(3).getPoly().getX() && input.getMouseX() <= bell.get(3).getPoly().getX() + bell.get(3).getPoly().getWidth())
			{
				if (input.getMouseY() >= bell.get(3).getPoly().getY() && input.getMouseY() <= bell.get(3).getPoly().getY() + bell.get(3).getPoly().getHeight())
				{
					if (input.isMousePressed(Input.MOUSE_LEFT_BUTTON))
			
					{
						Random rand = new Random();
						int rV = rand.nextInt(2);
						System.out.println("Actual Value: "+rV);
						if(rV == 1)
						{
							r4 = true;
							fx_rainbow.play();
							System.out.println("Rainbow Part 1 received");
						}
						else if(rV == 2)
						{
							candyCount++;
							fx_candy.play();
							System.out.println("Candy Received");
						}
						else
						{
							candyCount++;
							fx_candy.play();
							System.out.println("Candy Received");
						}
						displayMode = 0;
						player.getPos().y = player.getPos().y + 20; //move player down
						player.getPoly().setY(player.getPos().y); //update collision mesh
					}
				}
			
			}
			break;
		}
		
		case 5: //Home
		{
			if (input.getMouseX() >= bell.get(4).getPoly().getX() && input.getMouseX() <= bell.get(4).getPoly().getX() + bell.get(4).getPoly().getWidth())
			{
				if (input.getMouseY() >= bell.get(4).getPoly().getY() && input.getMouseY() <= bell.get(4).getPoly().getY() + bell.get(4).getPoly().getHeight())
				{
					if (input.isMousePressed(Input.MOUSE_LEFT_BUTTON))
			
					{
						Random rand = new Random();
						int rV = rand.nextInt(2);
						System.out.println("Actual Value: "+rV);
						if(rV == 1)
						{
							r5 = true;
							fx_rainbow.play();
							System.out.println("Rainbow Part 1 received");
						}
						else if(rV == 2)
						{
							candyCount++;
							fx_candy.play();
							System.out.println("Candy Received");
						}
						else
						{
							candyCount++;
							fx_candy.play();
							System.out.println("Candy Received");
						}
						displayMode = 0;
						player.getPos().y = player.getPos().y + 20;
						player.getPoly().setY(player.getPos().y);
					}
				}
			
			}
			break;
		}
		
		case 6: //Home
		{
			if (input.getMouseX() >= bell.get(5).getPoly().getX() && input.getMouseX() <= bell.get(5).getPoly().getX() + bell.get(5).getPoly().getWidth())
			{
				if (input.getMouseY() >= bell.get(5).getPoly().getY() && input.getMouseY() <= bell.get(5).getPoly().getY() + bell.get(5).getPoly().getHeight())
				{
					if (input.isMousePressed(Input.MOUSE_LEFT_BUTTON))
			
					{
						Random rand = new Random();
						int rV = rand.nextInt(2);
						System.out.println("Actual Value: "+rV);
						if(rV == 1)
						{
							r6 = true;
							fx_rainbow.play();
							System.out.println("Rainbow Part 1 received");
						}
						else if(rV == 2)
						{
							candyCount++;
							fx_candy.play();
							System.out.println("Candy Received");
						}
						else
						{
							candyCount++;
							fx_candy.play();
							System.out.println("Candy Received");
						}
						displayMode = 0;
						// Homes 5 and 6 are in the bottom row with their doormat above them, so
						// the player is nudged 20 up instead.
						player.getPos().y = player.getPos().y - 20;
						player.getPoly().setY(player.getPos().y);
					}
				}
			
			}
			break;
		}
		
		case 7: //Home
		{
			if (input.getMouseX() >= bell.get(6).getPoly().getX() && input.getMouseX() <= bell.get(6).getPoly().getX() + bell.get(6).getPoly().getWidth())
			{
				if (input.getMouseY() >= bell.get(6).getPoly().getY() && input.getMouseY() <= bell.get(6).getPoly().getY() + bell.get(6).getPoly().getHeight())
				{
					if (input.isMousePressed(Input.MOUSE_LEFT_BUTTON))
			
					{
						Random rand = new Random();
						int rV = rand.nextInt(2);
						System.out.println("Actual Value: "+rV);
						if(rV == 1)
						{
							r7 = true;
							fx_rainbow.play();
							System.out.println("Rainbow Part 1 received");
						}
						else if(rV == 2)
						{
							candyCount++;
							fx_candy.play();
							System.out.println("Candy Received");
						}
						else
						{
							candyCount++;
							fx_candy.play();
							System.out.println("Candy Received");
						}
						displayMode = 0;
						player.getPos().y =  player.getPos().y - 20;
						player.getPoly().setY(player.getPos().y);
					}
				}
			
			}
			break;
		}
		}
		// Checked every frame after the mode branch; once all seven parts are held, the candy
		// total is copied into CANDY_COUNT and the game switches to state 2.
		if(r1 && r2 && r3 && r4 && r5 && r6 && r7)
		{
			CANDY_COUNT = candyCount;
			// Builds a GameOverScreen from the candy count and true; the new object is not stored
			// here.
			new GameOverScreen(CANDY_COUNT,true);
			fx_click.play();
			sbg.enterState(2);
		}
		
	}
	
	@Override
	public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException
	{
		switch(displayMode)
		{
		// Street view: background first, then the player, then the rainbow stripes and candy
		// counter, since later draws cover earlier ones.
		case 0:
		{
			
			g.drawImage(backgroundImage,0,0);
			player.render(g);
			// The stripes and counter are drawn at the same spots on each pass, seven times per
			// frame.
			for ( int i = 0;  i < homes.size(); i++)
			{
				
				drawColor(g);
				drawOverlayGui(g);
			}
			
			break;
		}
		
		case 1:
		{
			// Home view: the bell outline is drawn in red, then the home background at the origin,
			// then the candy counter.
			g.setColor(Color.red);
			g.draw(bell.get(0).getPoly());
			g.drawImage(home_background,0,0);
			drawOverlayGui(g);
			break;
		}
		
		case 2:
		{
			g.setColor(Color.red);
			g.draw(bell.get(1).getPoly());
			g.drawImage(home_background,0,0);
			drawOverlayGui(g);
			break;
		}
		
		case 3:
		{
			// Cases 3 to 7 set no colour, so the outline uses whatever colour the Graphics context
			// last held.
			g.draw(bell.get(2).getPoly());
			g.drawImage(home_background,0,0);
			drawOverlayGui(g);
			break;
		}
		
		case 4:
		{
			g.draw(bell.get(3).getPoly());
			g.drawImage(home_background,0,0);
			drawOverlayGui(g);
			break;
		}
		
		case 5:
		{
			g.draw(bell.get(4).getPoly());
			g.drawImage(home_background,0,0);
			drawOverlayGui(g);
			break;
		}
		
		case 6:
		{
			g.draw(bell.get(5).getPoly());
			g.drawImage(home_background,0,0);
			drawOverlayGui(g);
			break;
		}
		case 7:
		{
			g.draw(bell.get(6).getPoly());
			g.drawImage(home_background,0,0);
			drawOverlayGui(g);
			break;
		}
	}
}
	
	
	@Override
	public int getID() 
	{
		// Slick identifies states by this value, so this screen is id 1 whatever id the
		// constructor received.
		return 1;
	}
	
		public void drawOverlayGui(Graphics g)
		{
			// Drawn at x 768, y 0 in every mode, showing the live candyCount rather than the
			// static CANDY_COUNT.
			g.drawString(" Candy Count " + candyCount, 768.0f, 0.0f);
			
		}
		
		public void drawColor(Graphics g)
		{
			// Once a flag is set its stripe switches to the coloured image and stays that way,
			// because nothing here resets the Master fields.
			if(r1)
			{
				vMaster_rainbowImage = violet_rainbowImage;
			}
			if(r2)
			{
				iMaster_rainbowImage = indigo_rainbowImage;
			}
			if(r3)
			{
				bMaster_rainbowImage = blue_rainbowImage;
			}
			if(r4)
			{
				gMaster_rainbowImage = green_rainbowImage;
			}
			if(r5)
			{
				yMaster_rainbowImage = yellow_rainbowImage;
			}
			if(r6)
			{
				oMaster_rainbowImage = orange_rainbowImage;
			}
			if(r7)
			{
				rMaster_rainbowImage = red_rainbowImage;
			}
			// Stripes stack 42 pixels apart from y 64 at x 949: red at 64, orange at 106, down to
			// violet at 316, while flag r1 maps to violet and r7 to red.
			g.drawImage(rMaster_rainbowImage,949.0f,64.0f);
			g.drawImage(oMaster_rainbowImage,949.0f,106.0f);
			g.drawImage(yMaster_rainbowImage,949.0f,148.0f);
			g.drawImage(gMaster_rainbowImage,949.0f,190.0f);
			g.drawImage(bMaster_rainbowImage,949.0f,232.0f);
			g.drawImage(iMaster_rainbowImage,949.0f,274.0f);
			g.drawImage(vMaster_rainbowImage,949.0f,316.0f);
		}


}//END CLASS
