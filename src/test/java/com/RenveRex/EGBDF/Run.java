package com.RenveRex.EGBDF;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

// Drives the program the way bb_host does, headless: bb_.g_Main through g_Start on a device of a
// chosen size, then whole frames, with input fed through bb_input. The save is a temporary file.
final class Run{
	static final File SAVE;
	static{
		try{
			SAVE=File.createTempFile("egbdf",".sav");
		}catch(IOException t_e){
			throw new UncheckedIOException(t_e);
		}
		SAVE.deleteOnExit();
		System.setProperty("egbdf.save",SAVE.getPath());
	}
	// Arrow keys for the request buttons 1 up, 2 down, 3 left, 4 right.
	static final int[] DIRECTION_KEY={0,38,40,37,39};

	static c_MyApp start(int t_width,int t_height){
		bb_.g_DebugMode=0;
		bb_.g_iCadeControls=0;
		Arrays.fill(bb_input.g_down,0);
		bb_input.g_chars.clear();
		bb_input.g_EndUpdate();
		bb_host.g_Start(t_width,t_height);
		return (c_MyApp)bb_host.g_app;
	}
	// A first run: no save, through the loader to the menu.
	static c_MyApp fresh(){
		SAVE.delete();
		c_MyApp t_app=start(480,320);
		frames(25);
		return t_app;
	}
	// A fresh run with a game started from the menu.
	static c_MyApp game(){
		c_MyApp t_app=fresh();
		press(13);
		frames(1);
		return t_app;
	}
	static void frames(int t_count){
		for(int t_i=0;t_i<t_count;t_i++){
			bb_host.g_Step();
		}
	}
	static void hold(int t_key,int t_frames){
		bb_input.g_KeyEvent(t_key,1);
		frames(t_frames);
		bb_input.g_KeyEvent(t_key,0);
	}
	// Down for one frame, up for the next.
	static void press(int t_key){
		hold(t_key,1);
		frames(1);
	}
	static void click(float t_x,float t_y){
		bb_input.g_MouseEvent(t_x,t_y);
		hold(1,1);
		frames(1);
	}
	static void until(BooleanSupplier t_done,int t_most){
		for(int t_i=0;t_i<t_most && !t_done.getAsBoolean();t_i++){
			bb_host.g_Step();
		}
		if(!t_done.getAsBoolean()){
			throw new AssertionError("not reached in "+t_most+" frames");
		}
	}
	// From the menu's first entry, the cog, then the options box slid in.
	static void openOptions(){
		press(40);
		press(13);
		frames(30);
	}
	// In a game: the pause panel, its cog, then the options box slid in.
	static void pauseOptions(){
		press(27);
		frames(10);
		press(39);
		press(13);
		frames(30);
	}
	// In a new game: into the first wall, then the first platform answered.
	static void scoreOnce(c_MyApp t_app){
		until(()->t_app.m_GameStage==1,600);
		press(DIRECTION_KEY[land(t_app)]);
	}
	// Falls to the next platform of stage 1 and returns the direction it requests.
	static int land(c_MyApp t_app){
		until(()->t_app.m_p==1 && t_app.m_GameStage==1,900);
		return (int)t_app.m_grid[(int)t_app.m_plr[13]+11];
	}
	// Plays on, answering every platform and spike ball, until the stage is reached.
	static void playTo(c_MyApp t_app,int t_stage){
		until(()->{
			if(t_app.m_p==1 && t_app.m_GameStage==1 && t_app.m_ReqError==0){
				press(DIRECTION_KEY[(int)t_app.m_grid[(int)t_app.m_plr[13]+11]]);
			}
			if(t_app.m_p==1 && t_app.m_GameStage==6){
				press(DIRECTION_KEY[(int)t_app.m_grid[(int)t_app.m_plr[13]+200]]);
			}
			return t_app.m_GameStage>=t_stage;
		},6000);
	}
	// The sprites of the last frame drawn from one image.
	static int drawn(c_MyApp t_app,int t_image){
		int t_count=0;
		for(int t_n=0;t_n<t_app.m_sprtup;t_n+=15){
			if(t_app.m_sprt[t_n]==t_image){
				t_count++;
			}
		}
		return t_count;
	}
	static String[] saved() throws IOException{
		return bb_std_lang.split(new String(Files.readAllBytes(SAVE.toPath())),"|");
	}
}
