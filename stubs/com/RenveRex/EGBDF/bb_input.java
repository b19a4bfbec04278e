package com.RenveRex.EGBDF;

import java.util.ArrayDeque;

// Stand-in for mojo's input module. The host's window feeds its key, mouse and typed-character
// events in through g_KeyEvent, g_MouseEvent and g_CharEvent (headless tests call the same), and
// the host calls g_EndUpdate after each update, so hits count the presses since the last update.
// Touch 0 is the mouse; there is no joystick and no accelerometer.
class bb_input{
	// Mouse buttons 0, 1, 2 sit at codes 1, 2, 3, as in mojo.
	static int[] g_down=new int[512];
	static int[] g_hits=new int[512];
	static float g_mouseX=0.0f;
	static float g_mouseY=0.0f;
	static ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();
	static int g_KeyEvent(int t_key,int t_down){
		if(t_down!=0 && g_down[t_key]==0){
			g_hits[t_key]+=1;
		}
		g_down[t_key]=t_down;
		return 0;
	}
	static int g_MouseEvent(float t_x,float t_y){
		g_mouseX=t_x;
		g_mouseY=t_y;
		return 0;
	}
	// A short queue: characters typed while it is full are dropped.
	static int g_CharEvent(int t_char){
		if(g_chars.size()<32){
			g_chars.add(t_char);
		}
		return 0;
	}
	static int g_EndUpdate(){
		java.util.Arrays.fill(g_hits,0);
		return 0;
	}
	public static int g_KeyDown(int t_key){
		return g_down[t_key];
	}
	public static int g_KeyHit(int t_key){
		return g_hits[t_key];
	}
	public static int g_GetChar(){
		Integer t_char=g_chars.poll();
		return t_char==null ? 0 : t_char;
	}
	// The on-screen keyboard of a touch device; a desktop has a real one.
	public static int g_EnableKeyboard(){
		return 0;
	}
	public static int g_DisableKeyboard(){
		return 0;
	}
	public static float g_MouseX(){
		return g_mouseX;
	}
	public static float g_MouseY(){
		return g_mouseY;
	}
	public static int g_MouseDown(int t_button){
		return g_down[1+t_button];
	}
	public static int g_MouseHit(int t_button){
		return g_hits[1+t_button];
	}
	public static int g_TouchDown(int t_index){
		return t_index==0 ? g_MouseDown(0) : 0;
	}
	public static float g_TouchX(int t_index){
		return t_index==0 ? g_mouseX : 0.0f;
	}
	public static float g_TouchY(int t_index){
		return t_index==0 ? g_mouseY : 0.0f;
	}
	public static int g_JoyDown(int t_button,int t_unit){
		return 0;
	}
	public static int g_JoyHit(int t_button,int t_unit){
		return 0;
	}
	public static float g_JoyX(int t_index,int t_unit){
		return 0.0f;
	}
	public static float g_JoyY(int t_index,int t_unit){
		return 0.0f;
	}
	public static float g_AccelX(){
		return 0.0f;
	}
	public static float g_AccelY(){
		return 0.0f;
	}
}
