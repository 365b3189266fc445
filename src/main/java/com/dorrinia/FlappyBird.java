/*
 * A one-screen side-scroller built on libGDX: create loads every sprite and lays it out relative
 * to the screen size, and render runs once per frame to update and then draw. Until space is
 * pressed the overlay sprites cover the scene and nothing moves. While play is true, each frame
 * applies gravity or a fixed climb to the fish, then checks the ground and four pipe pieces for a
 * hit, scrolls and recycles the pipes, and moves the backgrounds and bubbles. A hit or touching
 * the ground resets the round and sets play false, so the next space press starts again. All state
 * lives in fields shared by the two methods.
 */
package com.dorrinia;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Intersector;

public class FlappyBird extends ApplicationAdapter {
	SpriteBatch batch;
	Texture img;

	Sprite PIPE;
	Sprite PIPEMID;
	Sprite BottomPipe;
	Sprite BottomPipeMid;
	Sprite TopPipe;
	Sprite TopPipeMid;
	private float timeSeconds = 0f;
	/**
	 * Only drives a console message every three seconds; nothing in the game reads it.
	 */
	private float period = 3f;
	Sprite fish;
	/**
	 * Per-frame vertical velocity in pixels. Falling adds gravity each frame, so three falling
	 * frames give speeds -1, -2, -3 and a total drop of 6 px.
	 */
	int speed =0;
	int gravity =1;
	Sprite bg;
	Sprite bg2;
	Sprite bg3;

	Sprite bubble;
	Sprite bubble2;

	boolean play = false;
	/**
	 * Mirrors whether space is held on the current frame.
	 */
	boolean jumping = false;

	Sprite logo;
	Sprite cover;
    Sprite exec;
    Sprite exec1;
	
	int score = 0;
	
	@Override
	public void create () {
		batch = new SpriteBatch();
		img = new Texture("badlogic.jpg");
		PIPE = new Sprite(new Texture("PIPE.gif"));
		PIPEMID = new Sprite(new Texture("PIPEMID.gif"));
		// Puts PIPE's top edge one pixel above half height so it overlaps PIPEMID, which spans 0
		// to half height. With an 800 px screen the top sits at 401; the halving is integer
		// division.
		PIPE.setY(Gdx.graphics.getHeight()/2 - PIPE.getHeight() + 1);
		PIPEMID.setSize(PIPEMID.getWidth(), Gdx.graphics.getHeight()/2);
		
		BottomPipe = new Sprite(new Texture("startingpipe.gif"));
		BottomPipeMid = new Sprite(new Texture("startingpipebottom.gif"));
		TopPipe = new Sprite(new Texture("startingpipe2.gif"));
		TopPipeMid = new Sprite(new Texture("startingpipebottom2.gif"));
		BottomPipeMid.setY(0);
		// A Sprite made from a texture rotates about its centre, so turning 180 degrees flips the
		// image in place. TopPipe starts 300 px above BottomPipe, the same gap the recycle step
		// uses.
		TopPipe.setRotation(180);;
		TopPipe.setY(BottomPipe.getY() + 300);
		TopPipeMid.setRotation(180);
		TopPipeMid.setY(Gdx.graphics.getHeight());
		// All four moving pieces start at the right screen edge and later move in lockstep.
		BottomPipe.setX(Gdx.graphics.getWidth());
		BottomPipeMid.setX(Gdx.graphics.getWidth());
		TopPipe.setX(Gdx.graphics.getWidth());
		TopPipeMid.setX(Gdx.graphics.getWidth());
		
		fish = new Sprite(new Texture("happyfish.png"));
		fish.setPosition(10, Gdx.graphics.getHeight()/2);
		
		logo = new Sprite(new Texture("logo.png"));
		logo.setPosition(Gdx.graphics.getWidth()/7, Gdx.graphics.getHeight()/2);
		logo.setSize((logo.getWidth()*4)/3, (logo.getHeight()*4)/3);
		
		cover = new Sprite(new Texture("cover.png"));
		cover.setPosition(0,0);
		cover.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// A black tint at half alpha dims whatever is drawn beneath the cover.
		cover.setColor(0, 0, 0, 0.5f);
        
        exec = new Sprite(new Texture("press space to start.png"));
        exec.setPosition(100, Gdx.graphics.getHeight()/2 - 100);
        exec.setSize(exec.getWidth()/2,exec.getHeight()/2);
        exec1 = new Sprite(new Texture("press space to restart.png"));
        exec1.setPosition(100, Gdx.graphics.getHeight()/2 - 100);
        exec1.setSize(exec1.getWidth()/2,exec1.getHeight()/2);
        // Parked at x 1000, the spot used to move overlays away; a finished round brings it back
        // to x 90.
        exec1.setX(1000);
		
		bg = new Sprite(new Texture("background.png"));
        bg2 = new Sprite(new Texture("background2.png"));
        // bg2 starts where bg ends, so the two tile as they scroll.
        bg2.setX(Gdx.graphics.getWidth());
		bg3 = new Sprite(new Texture("sky.png"));
		bg3.setY(624);
		
		bubble = new Sprite(new Texture("bubble.png"));
		// The bubbles start below the bottom edge at different depths, so they rise out of step.
		bubble.setY(-100);
		bubble2 = new Sprite(new Texture("bubble2.png"));
		bubble2.setY(-250);
        bubble2.setX(120);
	}

	@Override
	public void render () {
		Gdx.gl.glClearColor(0, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The bottom body fills from its own y (0) up to the cap. BottomPipe at y 150 gives a
		// height of 150.
		BottomPipeMid.setSize(BottomPipeMid.getWidth(), BottomPipe.getY() - BottomPipeMid.getY());

		// Depends on the height set on the previous line, so the order matters. With an 800 px
		// screen, a 50 px cap and a 150 px bottom body: 800 - (50 + 150) - 50 = 550.
		TopPipeMid.setSize(TopPipeMid.getWidth(), (Gdx.graphics.getHeight() - (BottomPipe.getHeight() + BottomPipeMid.getHeight()) - (BottomPipe.getHeight())));

		timeSeconds += Gdx.graphics.getRawDeltaTime(); // get deltatime in seconds
		
		if (timeSeconds > period) {
			// Subtracting rather than zeroing keeps the overshoot, so the messages do not drift.
			timeSeconds -= period;
			System.out.println("time passed");
		}

		// Space both starts play and hides the overlays; holding it also counts as a jump on the
		// same frame.
		if (Gdx.input.isKeyPressed(Input.Keys.SPACE)) {
		    play = true;
			logo.setX(1000);
			cover.setX(1000);
            exec.setX(1000);
            exec1.setX(1000);
		}
		
		if(play == true) {
		PIPE.translateX(-5);
		PIPEMID.translateX(-5);
		
		if (Gdx.input.isKeyPressed(Input.Keys.SPACE)) {
			jumping = true;
		}
		else if(!Gdx.input.isKeyPressed(Input.Keys.SPACE)) {
			jumping = false;
		}
		
		if(jumping == false) {
			for(int i =0; i<1; i++) {
				speed -= gravity;
				fish.rotate(-5);
				// The tilt goes 5 degrees further down each falling frame and is clamped at -45.
				if (fish.getRotation() <= -45){
					fish.setRotation(-45);
				}
				fish.translateY(speed);
			}
		}
		
		if(jumping == true) {
			fish.setRotation(10);
			// Zeroing speed means releasing space starts the fall from rest instead of keeping the
			// built-up downward speed.
			speed =0;
			fish.translateY(12);
		}
		
		System.out.println("Score: " + score);
		
		// The same reset follows the ground check and each of the four pipe-overlap checks, so any
		// change to it must be made in all five. Later steps in this frame still run after play
		// becomes false.
		if (fish.getY() <= 0){
			play = false;
			
	        exec1.setX(90);
			
			System.out.println("Your final score is " + score + ". Your score is reset.");
			score = 0;
			
			fish.setPosition(10, Gdx.graphics.getHeight()/2);
			fish.setRotation(0);
			
			TopPipe.setX(Gdx.graphics.getWidth()+10);
			TopPipeMid.setX(Gdx.graphics.getWidth()+10);
			BottomPipe.setX(Gdx.graphics.getWidth()+10);
			BottomPipeMid.setX(Gdx.graphics.getWidth()+10);
			
			PIPE.setY(Gdx.graphics.getHeight()/2 - PIPE.getHeight() + 1);
			PIPEMID.setSize(PIPEMID.getWidth(), Gdx.graphics.getHeight()/2);
			PIPE.setX(0);
			PIPEMID.setX(0);
		}
		
		// The bounding rectangles include rotation, so a tilted fish has a larger box to hit.
		if (Intersector.overlaps(fish.getBoundingRectangle(), TopPipe.getBoundingRectangle())){
			play = false;
			
	        exec1.setX(90);
			
			System.out.println("Your final score is " + score + ". Your score is reset.");
			score = 0;
			
			fish.setPosition(10, Gdx.graphics.getHeight()/2);
			fish.setRotation(0);
			
			TopPipe.setX(Gdx.graphics.getWidth()+10);
			TopPipeMid.setX(Gdx.graphics.getWidth()+10);
			BottomPipe.setX(Gdx.graphics.getWidth()+10);
			BottomPipeMid.setX(Gdx.graphics.getWidth()+10);
			
			PIPE.setY(Gdx.graphics.getHeight()/2 - PIPE.getHeight() + 1);
			PIPEMID.setSize(PIPEMID.getWidth(), Gdx.graphics.getHeight()/2);
			PIPE.setX(0);
			PIPEMID.setX(0);
		
		}
		
		if (Intersector.overlaps(fish.getBoundingRectangle(), TopPipeMid.getBoundingRectangle())){
		    play = false;
			
	        exec1.setX(90);
			
			System.out.println("Your final score is " + score + ". Your score is reset.");
			score = 0;
			
			fish.setPosition(10, Gdx.graphics.getHeight()/2);
			fish.setRotation(0);
			
			TopPipe.setX(Gdx.graphics.getWidth()+10);
			TopPipeMid.setX(Gdx.graphics.getWidth()+10);
			BottomPipe.setX(Gdx.graphics.getWidth()+10);
			BottomPipeMid.setX(Gdx.graphics.getWidth()+10);
			
			PIPE.setY(Gdx.graphics.getHeight()/2 - PIPE.getHeight() + 1);
			PIPEMID.setSize(PIPEMID.getWidth(), Gdx.graphics.getHeight()/2);
			PIPE.setX(0);
			PIPEMID.setX(0);
			
		}
		
		if (Intersector.overlaps(fish.getBoundingRectangle(), BottomPipe.getBoundingRectangle())){
		    play = false;
			
            exec1.setX(90);
			
			System.out.println("Your final score is " + score + ". Your score is reset.");
			score = 0;
			
			fish.setPosition(10, Gdx.graphics.getHeight()/2);
			fish.setRotation(0);
			
			TopPipe.setX(Gdx.graphics.getWidth()+10);
			TopPipeMid.setX(Gdx.graphics.getWidth()+10);
			BottomPipe.setX(Gdx.graphics.getWidth()+10);
			BottomPipeMid.setX(Gdx.graphics.getWidth()+10);
			
			PIPE.setY(Gdx.graphics.getHeight()/2 - PIPE.getHeight() + 1);
			PIPEMID.setSize(PIPEMID.getWidth(), Gdx.graphics.getHeight()/2);
			PIPE.setX(0);
			PIPEMID.setX(0);
			
		}
		
		if (Intersector.overlaps(fish.getBoundingRectangle(), BottomPipeMid.getBoundingRectangle())){
		    play = false;
			
            exec1.setX(90);
			
			System.out.println("Your final score is " + score + ". Your score is reset.");
			score = 0;
			
			fish.setPosition(10, Gdx.graphics.getHeight()/2);
			fish.setRotation(0);
			
			TopPipe.setX(Gdx.graphics.getWidth()+10);
			TopPipeMid.setX(Gdx.graphics.getWidth()+10);
			BottomPipe.setX(Gdx.graphics.getWidth()+10);
			BottomPipeMid.setX(Gdx.graphics.getWidth()+10);
			
			PIPE.setY(Gdx.graphics.getHeight()/2 - PIPE.getHeight() + 1);
			PIPEMID.setSize(PIPEMID.getWidth(), Gdx.graphics.getHeight()/2);
			PIPE.setX(0);
			PIPEMID.setX(0);
			
		}
		
		TopPipe.translateX(-5);
		TopPipeMid.translateX(-5);
		BottomPipe.translateX(-5);
		BottomPipeMid.translateX(-5);
		// A whole number from 0 to 399, drawn every frame but used only when the pipes wrap.
		float randomPipe = (int) (Math.random() * (400 - 0) + 0);
		
		// Once the top cap is fully off the left edge, all four pieces jump back to the right and
		// get a new height. A draw of 120 puts the bottom cap at y 120 and the top at 420; each
		// wrap adds one point.
		if (TopPipe.getX() <= - TopPipe.getWidth()){
			TopPipe.setX(Gdx.graphics.getWidth());
			TopPipeMid.setX(Gdx.graphics.getWidth());
			BottomPipe.setX(Gdx.graphics.getWidth());
			BottomPipeMid.setX(Gdx.graphics.getWidth());
			
			TopPipe.setY(randomPipe + 300);
			
			BottomPipe.setY(randomPipe);
			
			BottomPipeMid.setY(0);
			score ++;
		}
		
		if (bg.getX() <= Gdx.graphics.getWidth()) {
			bg.translateX(-1);
		}
		
		// The backgrounds move one whole pixel at a time from whole-number starts, so bg2's exact
		// equality check at -460 is reached.
		if (bg.getX() <= -460) {
			bg.setX(Gdx.graphics.getWidth());
		}
		
		if (bg2.getX() >= -460) {
			bg2.translateX(-1);
		}
		
		if (bg2.getX() == -460) {
			bg2.setX(Gdx.graphics.getWidth());
		}
		
		float random1 = (int) (Math.random() * (450 - 0) + 0);
		// A bubble that reaches the top returns to its starting depth at a random x from 0 to 449.
		if (bubble.getY() >= Gdx.graphics.getHeight()) {
			bubble.setX(random1);
			bubble.setY(-100);
		}
		bubble.translateY(5);
		
		float random2 = (int) (Math.random() * (450 - 0) + 0);
		if (bubble2.getY() >= Gdx.graphics.getHeight()) {
			bubble2.setX(random2);
			bubble2.setY(-250);
		}
		bubble2.translateY(10);
	
	}

		// Drawing runs every frame, even when play is false. Later draws cover earlier ones, so
		// the cover, logo and prompts sit above the scene.
		batch.begin();
		
		bg3.draw(batch);
		bg.draw(batch);
        bg2.draw(batch);
		PIPEMID.draw(batch);
		PIPE.draw(batch);
		BottomPipeMid.draw(batch);
		BottomPipe.draw(batch);
		TopPipeMid.draw(batch);
		TopPipe.draw(batch);
		fish.draw(batch);
		bubble.draw(batch);
		bubble2.draw(batch);
		cover.draw(batch);
		logo.draw(batch);
        exec.draw(batch);
        exec1.draw(batch);
		
		batch.end();
	}
	
	@Override
	public void dispose () {
		batch.dispose();
		img.dispose();
	}
}
