/*
 * Draws with Java2D into g_device, which g_SetDevice replaces on each resize, applying the current
 * colour and alpha through g_Paint before each shape or image.
 */
package com.RenveRex.EGBDF;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

// Stand-in for mojo's graphics module: draws with Java2D into the device, a back buffer the size
// of the window that the host (bb_host) shows.
class bb_graphics{
	static BufferedImage g_device=new BufferedImage(1,1,BufferedImage.TYPE_INT_RGB);
	static Graphics2D g_canvas=g_device.createGraphics();
	static float g_red=255.0f;
	static float g_green=255.0f;
	static float g_blue=255.0f;
	static float g_alpha=1.0f;
	static int g_SetDevice(int t_width,int t_height){
		g_canvas.dispose();
		g_device=new BufferedImage(Math.max(1,t_width),Math.max(1,t_height),BufferedImage.TYPE_INT_RGB);
		g_canvas=g_device.createGraphics();
		return 0;
	}
	public static int g_DeviceWidth(){
		return g_device.getWidth();
	}
	public static int g_DeviceHeight(){
		return g_device.getHeight();
	}
	// Frames are read left to right, then top to bottom. Flag 1 puts the handle in the middle.
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		BufferedImage t_read=null;
		try(InputStream t_in=bb_graphics.class.getClassLoader().getResourceAsStream(t_path)){
			if(t_in!=null){
				t_read=ImageIO.read(t_in);
			}
		}catch(IOException t_e){
			t_read=null;
		}
		if(t_read==null){
			return null;
		}
		BufferedImage t_sheet=new BufferedImage(t_read.getWidth(),t_read.getHeight(),BufferedImage.TYPE_INT_ARGB);
		t_sheet.getGraphics().drawImage(t_read,0,0,null);
		int t_columns=t_sheet.getWidth()/t_frameWidth;
		c_Image t_image=new c_Image();
		t_image.m_frames=new BufferedImage[t_frameCount];
		for(int t_i=0;t_i<t_frameCount;t_i++){
			t_image.m_frames[t_i]=t_sheet.getSubimage(t_i%t_columns*t_frameWidth,t_i/t_columns*t_frameHeight,t_frameWidth,t_frameHeight);
		}
		// Only flag 1 is read. Mojo's Image.XPadding and YPadding flags, 2 and 4, which skip a
		// one-pixel border around each frame, are ignored in this stub.
		if((t_flags&1)!=0){
			t_image.m_handleX=t_frameWidth/2.0f;
			t_image.m_handleY=t_frameHeight/2.0f;
		}
		return t_image;
	}
	// Colour 0..255 per channel; alpha 0..1.
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_red=Math.max(0.0f,Math.min(255.0f,t_r));
		g_green=Math.max(0.0f,Math.min(255.0f,t_g));
		g_blue=Math.max(0.0f,Math.min(255.0f,t_b));
		return 0;
	}
	public static int g_SetAlpha(float t_a){
		g_alpha=Math.max(0.0f,Math.min(1.0f,t_a));
		return 0;
	}
	static int g_Paint(){
		g_canvas.setColor(new Color(g_red/255.0f,g_green/255.0f,g_blue/255.0f));
		g_canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_alpha));
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_Paint();
		g_canvas.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	// Centre and the two radii.
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_Paint();
		g_canvas.fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f));
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Paint();
		g_canvas.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	// Rotation in degrees, positive counter-clockwise; the colour tints the frame.
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		g_Paint();
		AffineTransform t_saved=g_canvas.getTransform();
		g_canvas.translate(t_x,t_y);
		g_canvas.rotate(-Math.toRadians(t_rotation));
		g_canvas.scale(t_scaleX,t_scaleY);
		g_canvas.translate(-t_image.m_handleX,-t_image.m_handleY);
		BufferedImage t_frameImage=t_image.m_frames[t_frame];
		if(g_red==255.0f && g_green==255.0f && g_blue==255.0f){
			g_canvas.drawImage(t_frameImage,0,0,null);
		}else{
			g_canvas.drawImage(t_frameImage,new RescaleOp(new float[]{g_red/255.0f,g_green/255.0f,g_blue/255.0f,1.0f},new float[4],null),0,0);
		}
		g_canvas.setTransform(t_saved);
		return 0;
	}
}
