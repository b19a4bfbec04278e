/*
 * Runs the app as the window would, one p_OnUpdate and then one p_OnRender per step, either on a
 * Swing timer or headless through g_Start and g_Step.
 */
package com.RenveRex.EGBDF;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

// Stand-in for mojo's desktop host: opens a resizable window, creates the app through bb_.g_Main,
// calls p_OnCreate, then p_OnUpdate and p_OnRender at the update rate and shows the device.
// Losing the window suspends the app, getting it back resumes it; the close button arrives as
// key 432. Headless, g_Start and g_Step drive the same app without a window.
public class bb_host{
	static c_App g_app;
	static int g_suspended=0;
	static JPanel g_view;
	static Timer g_timer;
	public static void main(String[] t_args){
		SwingUtilities.invokeLater(bb_host::g_Open);
	}
	static void g_Open(){
		JFrame t_frame=new JFrame("EGBDF");
		g_view=new JPanel(){
			@Override protected void paintComponent(Graphics t_g){
				t_g.drawImage(bb_graphics.g_device,0,0,null);
			}
		};
		g_view.setPreferredSize(new Dimension(960,640));
		g_view.setFocusable(true);
		g_view.setFocusTraversalKeysEnabled(false);
		t_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		t_frame.add(g_view);
		t_frame.pack();
		g_Run(()->g_Start(g_view.getWidth(),g_view.getHeight()));
		g_view.addKeyListener(new KeyAdapter(){
			@Override public void keyPressed(KeyEvent t_e){
				bb_input.g_KeyEvent(g_KeyCode(t_e.getKeyCode()),1);
			}
			@Override public void keyReleased(KeyEvent t_e){
				bb_input.g_KeyEvent(g_KeyCode(t_e.getKeyCode()),0);
			}
			@Override public void keyTyped(KeyEvent t_e){
				bb_input.g_CharEvent(t_e.getKeyChar());
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override public void mousePressed(MouseEvent t_e){
				bb_input.g_MouseEvent(t_e.getX(),t_e.getY());
				bb_input.g_KeyEvent(t_e.getButton(),1);
			}
			@Override public void mouseReleased(MouseEvent t_e){
				bb_input.g_MouseEvent(t_e.getX(),t_e.getY());
				bb_input.g_KeyEvent(t_e.getButton(),0);
			}
			@Override public void mouseMoved(MouseEvent t_e){
				bb_input.g_MouseEvent(t_e.getX(),t_e.getY());
			}
			@Override public void mouseDragged(MouseEvent t_e){
				bb_input.g_MouseEvent(t_e.getX(),t_e.getY());
			}
		};
		g_view.addMouseListener(t_mouse);
		g_view.addMouseMotionListener(t_mouse);
		g_view.addComponentListener(new ComponentAdapter(){
			@Override public void componentResized(ComponentEvent t_e){
				g_Resize(g_view.getWidth(),g_view.getHeight());
			}
		});
		t_frame.addWindowListener(new WindowAdapter(){
			@Override public void windowClosing(WindowEvent t_e){
				bb_input.g_KeyEvent(432,1);
				bb_input.g_KeyEvent(432,0);
			}
			@Override public void windowDeactivated(WindowEvent t_e){
				g_Run(bb_host::g_Suspend);
			}
			@Override public void windowActivated(WindowEvent t_e){
				g_Run(bb_host::g_Resume);
			}
		});
		t_frame.setVisible(true);
		g_view.requestFocusInWindow();
		// Integer division gives 16 ms at 60 hertz, about 62 steps a second, and the delay only
		// changes after a step; mojo times updates from a fractional period.
		g_timer=new Timer(1000/bb_app.g_updateRate,t_e->{
			g_Run(bb_host::g_Step);
			g_view.repaint();
			g_timer.setDelay(1000/bb_app.g_updateRate);
		});
		g_timer.start();
	}
	// AWT's codes are mojo's but for Enter and Delete.
	static int g_KeyCode(int t_awt){
		if(t_awt==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_awt==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_awt;
	}
	// Error("") ends the program quietly; any other error ends it as a runtime error.
	static void g_Run(Runnable t_call){
		try{
			t_call.run();
		}catch(RuntimeException t_e){
			if("".equals(t_e.getMessage())){
				System.exit(0);
			}
			t_e.printStackTrace();
			System.exit(1);
		}
	}
	public static int g_Start(int t_width,int t_height){
		g_suspended=0;
		g_Resize(t_width,t_height);
		bb_.g_Main();
		g_app.p_OnCreate();
		return 0;
	}
	public static int g_Step(){
		g_app.p_OnUpdate();
		bb_input.g_EndUpdate();
		g_app.p_OnRender();
		return 0;
	}
	public static int g_Resize(int t_width,int t_height){
		return bb_graphics.g_SetDevice(t_width,t_height);
	}
	public static int g_Suspend(){
		if(g_suspended==0){
			g_suspended=1;
			g_app.p_OnSuspend();
		}
		return 0;
	}
	public static int g_Resume(){
		if(g_suspended==1){
			g_suspended=0;
			g_app.p_OnResume();
		}
		return 0;
	}
}
