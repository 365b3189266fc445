/*
 * Runs a two-player tank duel on libGDX. create loads the textures and lays out the sprites once.
 * render, called every frame, reads the keyboard, moves the tanks and bullets, resolves hits and
 * then draws everything back to front. Game state is kept in fields that persist between frames:
 * two hit-point counters, the play flag, several time accumulators, and lists of bullet and track
 * sprites. Sprites leave the screen by being parked at x = 1000 rather than being dropped from the
 * draw calls.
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

import java.util.ArrayList;

/**
 * The backend calls create once, render once per frame, and dispose at shutdown.
 */
public class HippyTanks extends ApplicationAdapter {
	SpriteBatch batch;
	Texture img;
	Sprite tankbackground;
	/**
	 * Each side starts with 3 points, one per heart icon. Every overlapping enemy bullet subtracts
	 * 1, and reaching 0 ends the round.
	 */
	int melonhp = 3;
	int sunhp = 3;
	private float timeSeconds = 0f;
	/**
	 * One second. It is the firing cooldown for both tanks and also the interval for the
	 * timeSeconds counter.
	 */
	private float period = 1f;
	private float timeSeconds1 = 0f;
	/**
	 * While a tank drives, a track mark is added each time its accumulator passes 0.1 s, so about
	 * ten marks per second of driving.
	 */
	private float period1 = .1f;
	private float timeSeconds2 = 0f;
	/**
	 * Four seconds after play begins, the attack cards are moved aside.
	 */
	private float period2 = 4f;
	private float timeSeconds3 = 0f;
	/**
	 * These are the firing cooldown accumulators, fed with the raw (unsmoothed) frame delta.
	 */
	private float timeSeconds4 = 0f;
	private float timeSeconds5 = 0f;
	Sprite melonattack, sunattack, melonwins, melonbg, melonarmy, sunwins, sunbg, sunarmy, logo, melontank, suntank, melonhealth, melonhealth2, melonhealth3, sunhealth, sunhealth2, sunhealth3;
	ArrayList<Sprite> melonbullets, sunbullets, melontreks, suntreks;
	Texture melonbulletTexture, sunbulletTexture, melontrekTexture, suntrekTexture;
	Texture melontank2Texture, suntank2Texture;
	/**
	 * This stays false until a movement key is pressed, and all game updates inside render depend
	 * on it.
	 */
	Boolean play = false;
	
	
	@Override
	public void create () {
		batch = new SpriteBatch();
		// Drawn first at the origin, so everything else covers it.
		img = new Texture("badlogic.jpg");
		
		//title card
		logo = new Sprite(new Texture("titlecard.png"));
		logo.setSize(logo.getWidth()*2,logo.getHeight()*2);
		
		//background for tanks
		tankbackground = new Sprite(new Texture("tankbackground.png"));
		tankbackground.setSize(tankbackground.getWidth()*2, tankbackground.getHeight()*2);
		
		//win conditions and background
		melonwins = new Sprite(new Texture("melon army wins.png"));
		// The win screens start at x = 1000 and are moved onto the field only when one side's
		// points reach 0. Because they are drawn last, they cover the field.
		melonwins.setX(1000);
		melonbg = new Sprite(new Texture("melonbackground.png"));
		melonbg.setX(1000);
		melonarmy = new Sprite(new Texture("melonhealth.png"));
		melonarmy.setX(1000);
		sunwins = new Sprite(new Texture("sunny army wins.png"));
		sunwins.setX(1000);
		sunbg = new Sprite(new Texture("sunbackground.png"));
		sunbg.setX(1000);
		sunarmy = new Sprite(new Texture("sunhealth.png"));
		sunarmy.setX(1000);
		
		
		
		//attack cards
		melonattack = new Sprite(new Texture("melonattack.png"));
		// Scaled 4x and placed a third of the way up the window.
		melonattack.setSize(melonattack.getWidth()*4, melonattack.getHeight()*4);
		melonattack.setY(Gdx.graphics.getHeight()/3);
		melonattack.setX(10);
		sunattack = new Sprite(new Texture("sunattack.png"));
		// Copies the melon card's size so both cards match, then is mirrored to the right edge
		// with a 10 px margin.
		sunattack.setSize(melonattack.getWidth(), melonattack.getHeight());
		sunattack.setY(Gdx.graphics.getHeight()/3);
		sunattack.setX(Gdx.graphics.getWidth() - sunattack.getWidth() - 10);
		
		//melon tank
		melontank = new Sprite(new Texture("melontank.png"));
		melontank.setSize(melontank.getWidth()*6, melontank.getHeight()*6);
		// Putting the origin at the centre makes rotate turn the tank about its middle.
		melontank.setOrigin(melontank.getWidth()/2, melontank.getHeight()/2);
		//this is melons hp counter
		melonhealth = new Sprite(new Texture("melonhealth.png"));
		melonhealth.setSize(75, 75);
		// The hearts run along the top edge at x = 0, 75 and 150.
		melonhealth.setY(Gdx.graphics.getHeight() - melonhealth.getHeight());
		melonhealth2 = new Sprite(new Texture("melonhealth.png"));
		melonhealth2.setSize(melonhealth.getWidth(), melonhealth.getHeight());
		melonhealth2.setY(Gdx.graphics.getHeight() - melonhealth.getHeight());
		melonhealth2.setX(melonhealth.getWidth());
		melonhealth3 = new Sprite(new Texture("melonhealth.png"));
		melonhealth3.setSize(melonhealth.getWidth(), melonhealth.getHeight());
		melonhealth3.setY(Gdx.graphics.getHeight() - melonhealth.getHeight());
		melonhealth3.setX(melonhealth.getWidth() + melonhealth2.getWidth());
		
		//sun tank
		suntank = new Sprite(new Texture("suntank.png"));
		// Starts rotated 180 degrees, so its heading vector is (-1, 0) and UP drives it to the
		// left.
		suntank.rotate(180);
		suntank.setSize(suntank.getWidth()*6, suntank.getHeight()*6);
		suntank.setOrigin(suntank.getWidth()/2, suntank.getHeight()/2);
		suntank.setX(Gdx.graphics.getWidth() - suntank.getWidth());
		//this is suns hp counter
		sunhealth = new Sprite(new Texture("sunhealth.png"));
		sunhealth.setSize(75, 75);
		sunhealth.setY(Gdx.graphics.getHeight() - sunhealth.getHeight());
		// The sun hearts run right to left at width - 75, width - 150 and width - 225.
		sunhealth.setX(Gdx.graphics.getWidth() - sunhealth.getWidth());
		sunhealth2 = new Sprite(new Texture("sunhealth.png"));
		sunhealth2.setSize(75, 75);
		sunhealth2.setY(Gdx.graphics.getHeight() - sunhealth.getHeight());
		sunhealth2.setX(Gdx.graphics.getWidth() - sunhealth.getWidth() - sunhealth.getWidth());
		sunhealth3 = new Sprite(new Texture("sunhealth.png"));
		sunhealth3.setSize(75, 75);
		sunhealth3.setY(Gdx.graphics.getHeight() - sunhealth.getHeight());
		sunhealth3.setX(Gdx.graphics.getWidth() - sunhealth.getWidth() - sunhealth.getWidth() - sunhealth.getWidth());
		
		//shooting
		melonbulletTexture = new Texture("melonbullet.png");
		melonbullets = new ArrayList<Sprite>();
		sunbulletTexture = new Texture("sunbullet.png");
		sunbullets = new ArrayList<Sprite>();
		
		//treks
		melontrekTexture = new Texture("melontrek.png");
		melontreks = new ArrayList<Sprite>();
		suntrekTexture = new Texture("suntrek.png");
		suntreks = new ArrayList<Sprite>();
		
		//tank trail textures, loaded once and reused every frame
		melontank2Texture = new Texture("melontank2.png");
		suntank2Texture = new Texture("suntank2.png");
		
	}

	@Override
	public void render () {
		// Red clear colour; the background sprites drawn later cover it.
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		//start
		if(melonhp > 0 && sunhp > 0 && (Gdx.input.isKeyPressed(Input.Keys.W) || Gdx.input.isKeyPressed(Input.Keys.A) || Gdx.input.isKeyPressed(Input.Keys.S) || Gdx.input.isKeyPressed(Input.Keys.D) || Gdx.input.isKeyPressed(Input.Keys.UP) || Gdx.input.isKeyPressed(Input.Keys.LEFT) || Gdx.input.isKeyPressed(Input.Keys.DOWN) || Gdx.input.isKeyPressed(Input.Keys.RIGHT))){
			logo.setX(1000);
			play = true;
		}
		//trek controls
		Sprite melontrek = new Sprite(melontrekTexture);
		Sprite suntrek = new Sprite(suntrekTexture);
		Sprite melontank1 = new Sprite(melontank2Texture);
		Sprite suntank1 = new Sprite(suntank2Texture);
		melontank1.setX(1000);
		suntank1.setX(1000);
		//melon movement
			//keycode 29 is a, 51 is w, 32 is d, 47 is s
		float dx = (float) Math.cos(Math.toRadians(melontank.getRotation()));
		float dy = (float) Math.sin(Math.toRadians(melontank.getRotation()));
		//sun movement
			//keycode 21 leftarrow, 19 uparrow, 22 rightarrow, 20 downarrow
		float sdx = (float) Math.cos(Math.toRadians(suntank.getRotation()));
		float sdy = (float) Math.sin(Math.toRadians(suntank.getRotation()));
		
		if(play) {
			// Subtracting period2 keeps the remainder, so this block fires again every 4 s, but it
			// sets the same x each time.
			timeSeconds2 += Gdx.graphics.getDeltaTime();
			if(timeSeconds2 > period2) {
				timeSeconds2 -= period2;
				melonattack.setX(1000);
				sunattack.setX(1000);
			}
		
			//w
			if(Gdx.input.isKeyPressed(Input.Keys.W)){
				melontank.translate(dx*4, dy*4);
				melontrek.setPosition(melontank.getX() + melontank.getWidth()/4, melontank.getY());
				melontrek.setRotation(melontank.getRotation());
	
	
				// W and S both add to timeSeconds1, so holding both keys doubles the rate at which
				// marks are laid.
				timeSeconds1 += Gdx.graphics.getDeltaTime();
	
					if(timeSeconds1 > period1){
						timeSeconds1-=period1;
						// The mark sits a quarter of the tank's width in from its x, at its y,
						// angled like the tank. Marks accumulate for the whole run.
						melontreks.add(melontrek);
						{
							// Snapshots the tank's position, size, origin and rotation into the
							// copy drawn right after the tank this frame.
							melontank1.setPosition(melontank.getX(), melontank.getY());
							melontank1.setSize(melontank.getWidth(), melontank.getHeight());
							melontank1.setOrigin(melontank.getWidth()/2, melontank.getHeight()/2);
							melontank1.setRotation(melontank.getRotation());
						}
					}
					// timeSeconds is also advanced by the UP branch, so the melon and sun timers
					// share this count.
					timeSeconds+=Gdx.graphics.getDeltaTime();
					if(timeSeconds>period){
						timeSeconds-=period;
					
						{
							melontank1.setPosition(melontank.getX(), melontank.getY());
							melontank1.setSize(melontank.getWidth(), melontank.getHeight());
							melontank1.setOrigin(melontank.getWidth()/2, melontank.getHeight()/2);
							melontank1.setRotation(melontank.getRotation());
						}
					}
			}
			//s
			if(Gdx.input.isKeyPressed(Input.Keys.S)){
				melontank.translate(-dx*4, -dy*4);
				melontrek.setPosition(melontank.getX() + melontank.getWidth()/4, melontank.getY());
				melontrek.setRotation(melontank.getRotation());
	
	
				timeSeconds1 += Gdx.graphics.getDeltaTime();
	
					if(timeSeconds1 > period1){
						timeSeconds1-=period1;
						melontreks.add(melontrek);
						{
							melontank1.setPosition(melontank.getX(), melontank.getY());
							melontank1.setSize(melontank.getWidth(), melontank.getHeight());
							melontank1.setOrigin(melontank.getWidth()/2, melontank.getHeight()/2);
							melontank1.setRotation(melontank.getRotation());
						}
					}
			}
			//a to left
			if(Gdx.input.isKeyPressed(Input.Keys.A))
			melontank.rotate(1);
			//d to right
			if(Gdx.input.isKeyPressed(Input.Keys.D))
			melontank.rotate(-1);
			
			//melon shooting
			Sprite melonbullet = new Sprite(melonbulletTexture);
			if(Gdx.input.isKeyPressed(Input.Keys.SPACE)){
				melonbullet.setPosition(melontank.getX() + melontank.getWidth()/4, melontank.getY() + melontank.getHeight()/4);
				melonbullet.setRotation(melontank.getRotation());
				melonbullets.remove(melonbullet);
				// This accumulates only while Space is held. At 60 fps the first shot comes after
				// roughly 60 frames of holding.
				timeSeconds3 += Gdx.graphics.getRawDeltaTime();
				if(timeSeconds3 > period && Gdx.input.isKeyPressed(Input.Keys.SPACE)){
					// Subtracting, rather than zeroing, keeps the overshoot, so holding Space
					// fires steadily about once per second.
					timeSeconds3-=period;
					melonbullets.add(melonbullet);
				}
			}
	
	
			//up uparrow
			if(Gdx.input.isKeyPressed(Input.Keys.UP)){
				suntank.translate(sdx*4, sdy*4);
				suntrek.setPosition(suntank.getX() + suntank.getWidth()/4, suntank.getY());
				suntrek.setRotation(suntank.getRotation());
	
	
				// The sun's own track timer, shared by UP and DOWN just as timeSeconds1 is shared
				// by W and S.
				timeSeconds5 += Gdx.graphics.getDeltaTime();
	
					if(timeSeconds5 > period1){
						timeSeconds5-=period1;
						suntreks.add(suntrek);
						{
							suntank1.setPosition(suntank.getX(), suntank.getY());
							suntank1.setSize(suntank.getWidth(), suntank.getHeight());
							suntank1.setOrigin(suntank.getWidth()/2, suntank.getHeight()/2);
							suntank1.setRotation(suntank.getRotation());
						}
					}
					timeSeconds+=Gdx.graphics.getDeltaTime();
					if(timeSeconds>period){
						timeSeconds-=period;
						
						{
							suntank1.setPosition(suntank1.getX(), suntank1.getY());
							suntank1.setSize(suntank1.getWidth(), suntank1.getHeight());
							suntank1.setOrigin(suntank1.getWidth()/2, suntank1.getHeight()/2);
							suntank1.setRotation(suntank1.getRotation());
						}
					}
			}
			//down downarrow
			if(Gdx.input.isKeyPressed(Input.Keys.DOWN)){
				suntank.translate(-sdx*4, -sdy*4);
				suntrek.setPosition(suntank.getX() + suntank.getWidth()/4, suntank.getY());
				suntrek.setRotation(suntank.getRotation());
	
	
				timeSeconds5 += Gdx.graphics.getDeltaTime();
	
					if(timeSeconds5 > period1){
						timeSeconds5-=period1;
						suntreks.add(suntrek);
						{
							suntank1.setPosition(suntank.getX(), suntank.getY());
							suntank1.setSize(suntank.getWidth(), suntank.getHeight());
							suntank1.setOrigin(suntank.getWidth()/2, suntank.getHeight()/2);
							suntank1.setRotation(suntank.getRotation());
						}
					}
			}
			//left to left
			if(Gdx.input.isKeyPressed(Input.Keys.LEFT))
			suntank.rotate(1);
			//right to right
			if(Gdx.input.isKeyPressed(Input.Keys.RIGHT))
			suntank.rotate(-1);
			
			
			//sun shooting
			timeSeconds4 += Gdx.graphics.getRawDeltaTime();
			if(Gdx.input.isKeyPressed(Input.Keys.NUMPAD_0) && timeSeconds4 > period) {
				timeSeconds4 = 0;
				Sprite sunbullet = new Sprite(sunbulletTexture);
				sunbullet.setPosition(suntank.getX() + suntank.getWidth()/4, suntank.getY() + suntank.getHeight()/4);
				sunbullet.setRotation(suntank.getRotation());
				sunbullets.add(sunbullet);
			}
	
	
	
			//wall hit detection
			if(suntank.getX() < 0){
				suntank.translateX(5);
			}
			if(melontank.getX() < 0){
				melontank.translateX(5);
			}
			if((suntank.getX() > Gdx.graphics.getWidth() - suntank.getWidth()))
			{
				suntank.translateX(-5);
			}
			if(melontank.getX() > Gdx.graphics.getWidth() - melontank.getWidth())
			{
				melontank.translateX(-5);
			}
	
			if((suntank.getY() > Gdx.graphics.getHeight() - suntank.getHeight()))
			{
				suntank.translateY(-5);
			}
			if(melontank.getY() > Gdx.graphics.getHeight() - melontank.getHeight())
			{
				melontank.translateY(-5);
			}
			if((suntank.getY() < 0))
			{
				suntank.translateY(5);
			}
			if(melontank.getY() < 0)
			{
				melontank.translateY(5);
			}
	
	
	
			// Bullets fly 20 px per frame along the angle they were fired at. Nothing removes them
			// when they leave the window.
			for(Sprite mb : melonbullets){
				mb.translate((float) Math.cos(Math.toRadians(mb.getRotation()))*20, (float) Math.sin(Math.toRadians(mb.getRotation()))*20);
			}
	
			for(Sprite sb : sunbullets){
				sb.translate((float) Math.cos(Math.toRadians(sb.getRotation()))*20, (float) Math.sin(Math.toRadians(sb.getRotation()))*20);
			}
	
			// Uses the sprites' bounding rectangles, which are axis-aligned and account for
			// rotation. Each sun bullet touching the melon tank costs 1 point and is removed from
			// the list.
			for (int i = 0; i< sunbullets.size(); i++){
				Sprite sb = sunbullets.get(i);
				if(Intersector.overlaps(melontank.getBoundingRectangle(), sb.getBoundingRectangle())){
					melonhp-=1;
					sunbullets.remove(i);}
			}
			// Hearts are hidden right to left: 2 points hides the third heart, 1 hides the second,
			// and 0 hides the first.
			if(melonhp == 2) {
				melonhealth3.setX(1000);
			}
			if(melonhp == 1) {
				melonhealth2.setX(1000);	
			}
			if(melonhp == 0) {
				melonhealth.setX(1000);
				// With play false, this whole update block is skipped on later frames, so the win
				// layout below is applied only once.
				play = false;
				// Centres the text horizontally at half height and stretches the background to the
				// full window.
				sunwins.setPosition(Gdx.graphics.getWidth()/2 - sunwins.getWidth()/2, Gdx.graphics.getHeight()/2);
				sunbg.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
				sunbg.setPosition(0, 0);
				// Places the art 125 px left of and 250 px below the centre, then shrinks it to a
				// third of its size.
				sunarmy.setPosition(Gdx.graphics.getWidth()/2 - 125, Gdx.graphics.getHeight()/2 - 250);
				sunarmy.setSize(sunarmy.getWidth()/3, sunarmy.getHeight()/3);
			}
	
	
			// The same hit rule mirrored: melon bullets touching the sun tank each cost the sun 1
			// point.
			for (int i = 0; i< melonbullets.size(); i++){
				Sprite mb = melonbullets.get(i);
				if(Intersector.overlaps(suntank.getBoundingRectangle(), mb.getBoundingRectangle())){
					sunhp-=1;
					melonbullets.remove(i);}
			}
			if(sunhp == 2) {
				sunhealth3.setX(1000);
			}
			if(sunhp == 1) {
				sunhealth2.setX(1000);	
			}
			if(sunhp == 0) {
				sunhealth.setX(1000);
				play = false;
				melonwins.setPosition(Gdx.graphics.getWidth()/2 - melonwins.getWidth()/2, Gdx.graphics.getHeight()/2);
				melonbg.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
				melonbg.setPosition(0, 0);
				melonarmy.setPosition(Gdx.graphics.getWidth()/2 - 125, Gdx.graphics.getHeight()/2 - 250);
				// Here the art is shrunk to half its size, not a third.
				melonarmy.setSize(melonarmy.getWidth()/2, melonarmy.getHeight()/2);
			}
		
		}
		
		
		
		
		
		// Back-to-front order: image, field, bullets, tracks, attack cards, each tank followed by
		// its copy, hearts, title, and then both win overlays on top.
		batch.begin();
		batch.draw(img, 0, 0);
		tankbackground.draw(batch);
		for(Sprite mb : melonbullets)
			mb.draw(batch);
		for(Sprite sb : sunbullets)
			sb.draw(batch);
		for(Sprite tmb : melontreks)
			tmb.draw(batch);
		for(Sprite smb : suntreks)
			smb.draw(batch);
		melonattack.draw(batch);
		sunattack.draw(batch);
		suntank.draw(batch);
		suntank1.draw(batch);
		melontank.draw(batch);
		melontank1.draw(batch);
		melonhealth.draw(batch);
		melonhealth2.draw(batch);
		melonhealth3.draw(batch);
		sunhealth.draw(batch);
		sunhealth2.draw(batch);
		sunhealth3.draw(batch);
		logo.draw(batch);
		melonbg.draw(batch);
		melonwins.draw(batch);
		melonarmy.draw(batch);
		sunbg.draw(batch);
		sunwins.draw(batch);
		sunarmy.draw(batch);
		batch.end();
	}
	
	@Override
	public void dispose () {
		// Frees the batch and the image loaded in create.
		batch.dispose();
		img.dispose();
	}
}
