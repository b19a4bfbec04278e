package com.RenveRex.EGBDF;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_n=0;
	boolean[] m_Badge=new boolean[256];
	int m_c=0;
	int m_w=0;
	int m_b=0;
	int m_fpsra=0;
	int m_r=0;
	int m_Orientation=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	float m_BadgesScr=0.0f;
	float m_BadgesAimScr=0.0f;
	int m_t=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	int m_p=0;
	int m_e=0;
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_q=0;
	int m_f=0;
	int m_z=0;
	float m_credscrA=0.0f;
	int m_credscrB=0;
	public final int p_CreditBox(){
		float t_gz=.0f;
		float t_fp=.0f;
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		// Cells are square, using the larger of width/12 and height/12. For a 1200x600 screen both
		// become 100, so the grid is 12 by 6 cells and t_cx and t_cy are both 0.
		float t_gw=(float)bb_.g_jscrw/12.0f;
		float t_gh=(float)bb_.g_jscrh/12.0f;
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		m_credx=(int)((float)bb_.g_jscrw/t_gw);
		m_credy=(int)((float)bb_.g_jscrh/t_gh);
		float t_cx=(float)bb_.g_jscrw/2.0f-(float)m_credx*t_gw*0.5f;
		float t_cy=(float)bb_.g_jscrh/2.0f-(float)m_credy*t_gh*0.5f;
		// m_p is the fly-in offset. It shrinks to 0 as m_CreditsIn reaches 30, the same point
		// where alpha reaches 1.
		this.m_p=30-m_CreditsIn;
		p_Alpha((float)m_CreditsIn/30.0f);
		t_gz=t_gw;
		// For the first 20 steps of m_CreditsIn the tiles also grow from 0 to full cell size.
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)m_CreditsIn/20.0f);
		}
		this.m_x=0;
		while(this.m_x<=m_credx){
			this.m_y=0;
			while(this.m_y<=m_credy){
				// A q of 0 is pushed to -1, so q is never 0 and even the centre column moves. With
				// credx=12, x=6 gives q=-1 and x=7 gives q=1. The term p*q*|q| then spreads tiles
				// outward, more for cells further out.
				this.m_q=this.m_x-m_credx/2;
				if(this.m_q<1){
					this.m_q-=1;
				}
				float t_dx=(float)this.m_x*t_gw+(float)(this.m_p*this.m_q*bb_math.g_Abs(this.m_q))+t_cx;
				t_dx-=t_gz/2.0f;
				this.m_q=this.m_y-m_credy/2;
				if(this.m_q<1){
					this.m_q-=1;
				}
				float t_dy=(float)this.m_y*t_gh+(float)(this.m_p*this.m_q*bb_math.g_Abs(this.m_q))+t_cy;
				t_dy-=t_gz/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(this.m_x==0 || this.m_y==0 || this.m_x==m_credx || this.m_y==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_dx,t_dy,1.0f+t_gz,1.0f+t_gz);
				// Inner cells get a grey inset. Along the second-to-last row, the inset is widened
				// and shifted for cells with x from 4 to credx-3.
				if(this.m_x>0 && this.m_y>0 && this.m_x<m_credx && this.m_y<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					this.m_q=2;
					this.m_w=2;
					this.m_e=4;
					this.m_r=4;
					if(this.m_y==m_credy-1){
						if(this.m_x>3 && this.m_x<m_credx-2){
							this.m_q=-6;
							this.m_e=-24;
						}
						if(this.m_x==m_credx-3){
							this.m_e=-4;
						}
					}
					p_Rect(t_dx+(float)this.m_q,t_dy+(float)this.m_w,t_gz-(float)this.m_e,t_gz-(float)this.m_r);
				}
				if(this.m_x==0 || this.m_y==0 || this.m_x==m_credx || this.m_y==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// Border colour ramps run at 512 over the span, so each channel hits the 255
					// clamp halfway along an edge.
					this.m_b=(int)((float)512/(float)(m_credx-2)*(float)(this.m_x-1));
					if(this.m_b<0){
						this.m_b=0;
					}
					if(this.m_b>255){
						this.m_b=255;
					}
					this.m_d=(int)((float)512-(float)512/(float)(m_credx-2)*(float)(this.m_x-1));
					if(this.m_d<0){
						this.m_d=0;
					}
					if(this.m_d>255){
						this.m_d=255;
					}
					this.m_c=(int)((float)512/(float)(m_credy-2)*(float)(this.m_y-1));
					if(this.m_c<0){
						this.m_c=0;
					}
					if(this.m_c>255){
						this.m_c=255;
					}
					this.m_e=(int)((float)512-(float)512/(float)(m_credy-2)*(float)(this.m_y-1));
					if(this.m_e<0){
						this.m_e=0;
					}
					if(this.m_e>255){
						this.m_e=255;
					}
					this.m_f=(int)((float)255/(float)(m_credx-2)*(float)(this.m_x-1));
					if(this.m_f<0){
						this.m_f=0;
					}
					if(this.m_f>255){
						this.m_f=255;
					}
					if(this.m_y==0){
						p_SetCol((float)this.m_b,(float)this.m_d,0.0f,-3717.0f);
					}
					if(this.m_x==0){
						p_SetCol(0.0f,(float)this.m_e,(float)this.m_c,-3717.0f);
					}
					if(this.m_x==m_credx){
						p_SetCol((float)this.m_e,0.0f,(float)this.m_c,-3717.0f);
					}
					if(this.m_y==m_credy){
						p_SetCol((float)this.m_f,(float)this.m_f,(float)this.m_f,-3717.0f);
					}
					this.m_q=8;
					this.m_w=8;
					this.m_e=16;
					this.m_r=16;
					if(this.m_x==0 || this.m_x==m_credx){
						this.m_q=0;
						this.m_e=0;
					}
					if(this.m_y==0 || this.m_y==m_credy){
						this.m_w=0;
						this.m_r=0;
					}
					this.m_c=1;
					// The four corner cells skip the coloured inset.
					if((this.m_x==0 && this.m_y==0) || this.m_x==m_credx && this.m_y==0){
						this.m_c=0;
					}
					if((this.m_x==0 && this.m_y==m_credy) || this.m_x==m_credx && this.m_y==m_credy){
						this.m_c=0;
					}
					if(this.m_c==1){
						p_Rect(t_dx+(float)this.m_q,t_dy+(float)this.m_w,t_gz-(float)this.m_e,t_gz-(float)this.m_r);
					}
				}
				this.m_y=this.m_y+1;
			}
			this.m_x=this.m_x+1;
		}
		this.m_z=m_credx;
		if(m_Orientation==0){
			this.m_z=m_credy;
		}
		p_Alpha((float)m_CreditsIn/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,(float)bb_.g_jscrw/2.0f,(float)bb_.g_jscrh/2.0f-(float)(this.m_p*24),0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// The text scrolls up 0.3 px per frame, or 1.8 px while key 8 or 0 is held. Every 16 px it
		// wraps and advances m_credscrB by one line.
		this.m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			this.m_credscrA-=1.5f;
		}
		if(this.m_credscrA<-16.0f){
			this.m_credscrA+=16.0f;
			this.m_credscrB+=1;
		}
		this.m_t=(bb_std_lang.length(bb_.g_CreditText))-1;
		this.m_n=-3;
		while(this.m_n<=4){
			// Eight lines are shown, from n=-3 to 4. They fade with distance from the centre:
			// fully opaque within 12 px, and transparent beyond 52 px.
			t_fp=(bb_math.g_Abs2(((float)(this.m_n*16)+this.m_credscrA)/40.0f)-0.3f);
			if(t_fp<.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			this.m_m=(this.m_n+this.m_credscrB)%this.m_t;
			// Java % can give a negative result, so the index is brought back into range here.
			if(this.m_m<0){
				this.m_m=this.m_t+this.m_m;
			}
			float textX = (float)bb_.g_jscrw/2.0f+24.0f;
			float textY0 = (float)bb_.g_jscrh/2.0f-(float)(this.m_p*24)+(float)(this.m_n*16);
			p_Text(textX, m_credscrA+textY0, bb_.g_CreditText[this.m_m], 0.8f, 0.8f);
			this.m_n=this.m_n+1;
		}
		p_Alpha((float)m_CreditsIn/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		float t_dy=(float)(m_credy-1)*t_gh+(float)(this.m_p*4)+t_cy;
		p_DrawImg(98,(float)bb_.g_jscrw/2.0f,t_dy,0.0f);
		p_ResetDraw();
		p_Alpha((float)m_CreditsIn/30.0f);
		float t_dx=1.5f*t_gw+t_cx-(float)(this.m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(this.m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx, t_dy-16.0f, String.valueOf((int)(float)Math.floor((float)bb_graphics.g_DeviceWidth())), 0.8f, 0.8f);
		p_Text(t_dx, t_dy, String.valueOf((int)(float)Math.floor((float)bb_graphics.g_DeviceHeight())), 0.8f, 0.8f);
		p_Text(t_dx, t_dy+16.0f, String.valueOf((int)(float)Math.floor((float)m_fpsua)), 0.8f, 0.8f);
		t_dx=((float)m_credx-1.5f)*t_gw+t_cx+(float)(this.m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(this.m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx, t_dy-16.0f, String.valueOf((int)(float)Math.floor(bb_.g_jscrw)), 0.8f, 0.8f);
		p_Text(t_dx, t_dy, String.valueOf((int)(float)Math.floor(bb_.g_jscrh)), 0.8f, 0.8f);
		p_Text(t_dx, t_dy+16.0f, String.valueOf((int)(float)Math.floor((float)m_fpsra)), 0.8f, 0.8f);
		t_dx=1.5f*t_gw+t_cx-(float)(this.m_p*6);
		t_dy=((float)m_credy-1.5f)*t_gh+t_cy+(float)(this.m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_dx,t_dy,12.0f);
		t_dx=((float)m_credx-1.5f)*t_gw+t_cx+(float)(this.m_p*6);
		t_dy=((float)m_credy-1.5f)*t_gh+t_cy+(float)(this.m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_dx,t_dy,0.0f);
		// Any press closes the credits, but only while m_mdis is 0. Setting it to 1 keeps the same
		// press from firing this again.
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_kdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			m_kdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Entries have the form "name|detail". p_BadgeName and p_BadgeDetail split on the bar.
	 */
	public final String p_BadgeID(int t_fn){
		int t_1=t_fn;
		if(t_1==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}else{
			return "";
		}
	}
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	public final int p_BadgesBox(){
		p_ResetDraw();
		p_SetCol(255.0f,125.0f,0.0f,0.8f);
		p_Rect((float)bb_.g_jscrw*0.1f,-1.0f,(float)bb_.g_jscrw*0.8f,(float)bb_.g_jscrh+2.0f);
		p_SetCol(100.0f,0.0f,0.0f,0.8f);
		p_Rect((float)bb_.g_jscrw*0.12f,-1.0f,(float)bb_.g_jscrw*0.76f,(float)bb_.g_jscrh+2.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		this.m_y=(int)m_BadgesScr;
		this.m_q=-1;
		if(p_PlayKeyAll(8,1)!=0){
			this.m_BadgesAimScr-=16.0f;
		}
		if(p_PlayKeyAll(0,1)!=0){
			this.m_BadgesAimScr+=16.0f;
		}
		// The aim is clamped at 0, so the list can't scroll down past its top.
		if(this.m_BadgesAimScr>0.0f){
			this.m_BadgesAimScr=0.0f;
		}
		// Dragging only counts to the right of the orange panel's left edge (12% of width), and it
		// scrolls 1.5 px per px moved.
		if(m_md>0 && (float)m_mx>(float)bb_.g_jscrw*0.12f){
			this.m_d=m_mwy-m_my;
			this.m_BadgesAimScr-=(float)this.m_d*1.5f;
		}
		// The scroll eases a sixth of the remaining gap each frame and snaps once it is within 6
		// px. For example, going from 0 toward -60 it first moves to -10.
		this.m_BadgesScr-=(this.m_BadgesScr-this.m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(this.m_BadgesScr-this.m_BadgesAimScr)<6.0f){
			this.m_BadgesScr=this.m_BadgesAimScr;
		}
		this.m_b=0;
		while(this.m_b<=-1){
			// Rows are 72 px apart and are drawn only if within one row of the screen.
			if(this.m_y>-72 && (float)this.m_y<(float)bb_.g_jscrh+72.0f){
				p_SetSize(2.0f,-3717.0f);
				p_Alpha(0.5f);
				if(m_Badge[this.m_b]){
					p_Alpha(1.0f);
				}
				p_Text((float)bb_.g_jscrw*0.18f, (float)(this.m_y+16), p_BadgeName(this.m_b), 0.0f, 0.0f);
				if(m_Badge[this.m_b]){
					p_SetSize(1.0f,-3717.0f);
					if(p_Button(80,(float)bb_.g_jscrw*0.8f,(float)(this.m_y+32),this.m_b)!=0){
						this.m_q=this.m_b;
					}
				}
			}
			this.m_y+=72;
			this.m_b=this.m_b+1;
		}
		// m_q stays -1 unless a badge button was pressed this frame. In that case the detail
		// overlay is shown for that badge.
		if(this.m_q>-1){
			p_SetCol(0.0f,40.0f,80.0f,0.7f);
			p_Rect(-1.0f,(float)bb_.g_jscrh*0.5f-120.0f,(float)bb_.g_jscrw+2.0f,320.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(3.0f,-3717.0f);
			p_DrawImg(80,(float)bb_.g_jscrw*0.5f,(float)bb_.g_jscrh*0.5f,(float)this.m_q);
			p_SetSize(1.5f,-3717.0f);
			p_Text((float)bb_.g_jscrw*0.15f, (float)bb_.g_jscrh*0.5f+120.0f, p_BadgeDetail(this.m_q), 0.0f, 0.0f);
		}
		return 0;
	}
	// Draws the rectangle and returns 1 if any active touch lies within it (with a margin).
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fn=0;
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		// All ten touch slots are checked. The margin is 6 px above and left but 12 px beyond the
		// right and bottom edges.
		for(t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(this.m_td[t_fn]!=0){
				if((float)this.m_tx[t_fn]>t_fx-6.0f && (float)this.m_ty[t_fn]>t_fy-6.0f && (float)this.m_tx[t_fn]<t_fx+t_fw+12.0f && (float)this.m_ty[t_fn]<t_fy+t_fh+12.0f){
					t_fo=1;
				}
			}
		}
		return t_fo;
	}
}
