package com.RenveRex.EGBDF;

// Per-frame game update and drawing: stage handling, player movement, scrolling and score display.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_Paused=0;
	int m_n=0;
	int m_w=0;
	int m_h=0;
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_mdAll=0;
	int m_s=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	int m_Score=0;
	
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	
	int m_GameStage=0;
	int m_EndofGame=0;
	
	float[] m_plr = new float[512];
	
	float[] m_grid = new float[10240];
	
	int m_p=0;
	int m_ReqError=0;
	int m_ReqTick=0;
	int m_e=0;
	
	int m_GameTime=0;
	int m_ShowScore=0;
	
	
	
	// FUNCTION GAME
	public final int p_Game(){
		p_CLS2D(0.0f,0.0f,0.0f,1.0f);
		// The camera closes 1/16 of the remaining gap each frame. A gap of 160 moves 10 px, then
		// 9.375.
		float dx=-((m_scrx-m_aimx)/16.0f);
		float dy=-((m_scry-m_aimy)/16.0f);
		m_scrx+=dx;
		m_scry+=dy;
		
		
		//SKY
		if(m_GameStage<3){
		// 33 bands, each 1/28 of the extended height, so the sky overruns the bottom. Each band is
		// drawn 1 px taller to leave no seams.
		m_d=(int)((bb_.g_jscrh+bb_.g_overscan*6.0f)/28.0f);
		for(m_y=0;m_y<=32;m_y+=1){
		p_SetCol(0.0f,200-m_y*4,255-m_y*2,-3717.0f);
		p_Rect(-(bb_.g_overscan*3.0f),-(bb_.g_overscan*3.0f)+m_y*m_d-m_scry,bb_.g_jscrw+bb_.g_overscan*6.0f,(float)(m_d+1));
		}
		}		
		
		p_DoStars(-dx,-dy);
		p_ResetDraw();
		
		m_a=0;
		// m_a means some listed key or the mouse is held. Paused or ended play forces it off.
		if(p_PlayKey(0,1,0)!=0 || p_PlayKey(3,1,0)!=0 || p_PlayKey(5,1,0)!=0 || p_PlayKey(8,1,0)!=0 ||p_PlayKey(10,1,0)!=0 ||p_PlayKey(11,1,0)!=0 ||p_PlayKey(12,1,0)!=0 || m_mdAll>0){
		m_a=1;
		}
		if(m_Paused!=0 || m_EndofGame!=0){
		m_a=0;	
		
		}
		if(m_a==0){
		// Clearing plr[10] on release makes jumps edge-triggered: holding the key fires only one
		// jump.
		this.m_plr[(10)]=0.0f;
		}
		
		//draw starting man		
		if(m_GameStage==0 || m_GameStage==1 || m_GameStage==2){			
			this.p_SetSize(2.0f,-3717.0f);	
			if(m_GameStage==0){			
				m_aimx=this.m_plr[(1)]-bb_.g_jscrw*0.25f;
				m_aimy=0.0f;
				if(m_Paused==0 && m_EndofGame==0)
				{
				if(m_GameStage==0){
				this.m_plr[(1)]=this.m_plr[(1)]+4.0f;
				// Only half the vertical speed is applied in stage 0, with gravity capped at 12.
				this.m_plr[(2)]=this.m_plr[(2)]+this.m_plr[(4)]/2.0f;
				if(this.m_plr[(2)]<32.0f){
				this.m_plr[(2)]=32.0f;
				}
				if(this.m_plr[(2)]>bb_.g_jscrh-32.0f){
				this.m_plr[(2)]=bb_.g_jscrh-32.0f;
				}
				this.m_plr[(4)]=this.m_plr[(4)]+0.5f;
				if(this.m_plr[(4)]>12.0f){
				this.m_plr[(4)]=12.0f;
				}
				
				
				// The flap counter runs 1..14 after a jump, then drops to 0. This gives image
				// frames 1 to about 5.7.
				if(this.m_plr[(11)]<15.0f && this.m_plr[(11)]>0.0f){
				this.m_plr[(11)]=this.m_plr[(11)]+1.0f;
				}
				if(this.m_plr[(11)]>14.0f){
				this.m_plr[(11)]=0.0f;
				}
				}
				}
				p_DrawImg(1,this.m_plr[(1)]-m_scrx,this.m_plr[(2)]-m_scry,this.m_plr[(11)]/3.0f+1.0f);
				// This is refilled every stage-0 frame, so stage 1 always begins with a 30-frame
				// hover.
				this.m_plr[(12)]=30.0f;
				if(m_a==1 && this.m_plr[(10)]==0.0f){
				this.m_plr[(10)]=1.0f;
				this.m_plr[(11)]=1.0f;
				this.m_plr[(4)]=-16.0f;
				p_PlaySFX(5,1.0f,1.0f,0.0f);
				}								
			}
			if(m_GameStage==1){	
				if(this.m_plr[(12)]>0.0f){
				this.m_plr[(4)]=0.0f;
				this.m_plr[(12)]=this.m_plr[(12)]-1.0f;
				}
				if(this.m_plr[(12)]<1.0f && m_Paused==0 && m_EndofGame==0)
				{
				this.m_plr[(4)]=this.m_plr[(4)]+0.25f;
				if(this.m_plr[(4)]>24.0f){
				this.m_plr[(4)]=24.0f;
				}
				this.m_plr[(2)]=this.m_plr[(2)]+this.m_plr[(4)];
				if(this.m_plr[(2)]>bb_.g_jscrh-32.0f){
				m_aimy=this.m_plr[(2)]-bb_.g_jscrh*0.25f;
				m_aimx=this.m_plr[(1)]-bb_.g_jscrw*0.5f;
				}
				}
				this.m_plr[(5)]=this.m_plr[(5)]+this.m_plr[(6)];
				this.p_SetRot(this.m_plr[(5)]);
				p_DrawImg(1,this.m_plr[(1)]-m_scrx,this.m_plr[(2)]-m_scry,1.0f);
			}
			
			m_w=m_GameStage;
			this.p_ResetDraw();	
			
			//WALLS
			for(this.m_x=1;this.m_x<=10;this.m_x=this.m_x+1){
			float dy2=this.m_grid[(m_x)]/100.0f*bb_.g_jscrh-m_scry;
			// Wall x starts at 1200 for wall 1 and steps by 400. grid[1..10] holds each gap height
			// as a percentage of the screen height.
			float dx2=(this.m_x+2)*400-m_scrx;
			this.p_SetSize(2.0f,-3717.0f);
			
			if(dx2>-128.0f && dx2<bb_.g_jscrw+128.0f){
			// plr[14] stores the highest wall passed, so each wall gives its bonus once.
			if(dx2<this.m_plr[(1)]-m_scrx-48.0f && this.m_plr[(14)]<this.m_x){
			this.m_plr[(14)]=(float)this.m_x;
			this.p_GiveBonus(0);
			}
			
			if(this.m_x<10){
			p_DrawImg(1,dx2,96.0f+dy2,24.0f);
			if(bb_math.g_Abs2(this.m_plr[(2)]-(96.0f+dy2))<32.0f && bb_math.g_Abs2(this.m_plr[(1)]-m_scrx-dx2)<48.0f && m_GameStage==0){
			m_GameStage=1;
			p_PlaySFX(2,1.0f,1.0f,0.0f);				
			}
			for(m_y=1;m_y<=8;m_y=m_y+1){
				p_DrawImg(1,dx2,96.0f+dy2+(float)(m_y*60),25.0f);
				if(bb_math.g_Abs2(this.m_plr[(2)]-(96.0f+dy2+(float)(m_y*60)))<32.0f && bb_math.g_Abs2(this.m_plr[(1)]-m_scrx-dx2)<48.0f && m_GameStage==0){
				m_GameStage=1;
				p_PlaySFX(2,1.0f,1.0f,0.0f);				
				}
				}
			p_SetSize(2.0f,-2.0f);
			p_DrawImg(1,dx2,dy2-96.0f,24.0f);
			if(bb_math.g_Abs2(this.m_plr[(2)]-(dy2-96.0f))<32.0f && bb_math.g_Abs2(this.m_plr[(1)]-m_scrx-dx2)<48.0f && m_GameStage==0){
			m_GameStage=1;		
			p_PlaySFX(2,1.0f,1.0f,0.0f);	
			}
			for(m_y=1;m_y<=8;m_y=m_y+1){
				p_DrawImg(1,dx2,dy2-96.0f-(float)(m_y*60),25.0f);
				if(bb_math.g_Abs2(this.m_plr[(2)]-(dy2-96.0f-(float)(m_y*60)))<32.0f && bb_math.g_Abs2(this.m_plr[(1)]-m_scrx-dx2)<48.0f && m_GameStage==0){
				m_GameStage=1;
				p_PlaySFX(2,1.0f,1.0f,0.0f);				
				}
				}
			}
			
			}
			
			// The last wall has no gap: it is a solid column of 17 blocks.
			if(this.m_x==10){
				for(m_y=-8;m_y<=8;m_y=m_y+1){
				p_DrawImg(1,dx2,dy2-96.0f-(float)(m_y*60),25.0f);
				if(bb_math.g_Abs2(this.m_plr[(2)]-(dy2-96.0f-(float)(m_y*60)))<32.0f && bb_math.g_Abs2(this.m_plr[(1)]-m_scrx-dx2)<48.0f && m_GameStage==0){
				m_GameStage=1;
				p_PlaySFX(2,1.0f,1.0f,0.0f);				
				}
				}
			}
			}
		}				
		
		
		
		
		//draw parachute man	
		if(m_GameStage<4){
		this.m_p=0;
		for(m_y=1;m_y<=10;m_y=m_y+1){
			float dy2=(float)(m_y*256)+bb_.g_jscrh*2.0f-m_scry;
			
			if(dy2>-128.0f && dy2<bb_.g_jscrh+128.0f){
			this.p_ResetDraw();
			this.p_SetSize(2.0f,-3717.0f);
			this.p_SetRot(90.0f);
			for(this.m_x=-2;(float)this.m_x<=bb_.g_jscrw/60.0f+2.0f;this.m_x=this.m_x+1){
			p_DrawImg(1,m_x*60,dy2,25.0f);
			}
			}
			
			if(this.m_plr[(2)]-m_scry>dy2-32.0f && this.m_plr[(13)]<(float)(m_y)){
				this.m_p=1;			
				if(this.m_plr[(4)]>1.0f){
				p_PlaySFX(2,1.0f,1.0f,0.0f);	
				}
				this.m_plr[(2)]=dy2-32.0f+m_scry;
				this.m_plr[(4)]=0.0f;
				this.m_plr[(6)]=0.0f;
				
				
				
				// Whether RequestButton returns a negative or a positive value, the landing
				// advances plr[13]. The tenth advance switches to stage 3, so both branches must
				// keep the same stage-3 setup.
				if(p_RequestButton((int)(this.m_grid[(m_y+10)]))<0 && m_GameStage<3){
				
					this.m_plr[(10)]=1.0f;
					this.m_plr[(13)]=this.m_plr[(13)]+1.0f;
					this.m_plr[(4)]=0.0f;
					this.m_plr[(6)]=bb_random.g_Rnd2(-4.0f,4.0f);
					this.m_plr[(30)]=0.0f;								
				
					
									
					if(this.m_plr[(13)]==10.0f && m_GameStage<3){
					//enter snake stage						
					m_GameStage=3;	
					this.m_plr[(20)]=this.m_plr[(2)]+bb_.g_jscrh*2.0f;
					
					
					//snake slithers through walls
					m_x=(int)(this.m_plr[(1)]-bb_.g_jscrw);
					for(this.m_n=999;this.m_n>=0;this.m_n=this.m_n-1){
						this.m_grid[(this.m_n)]=(float)(m_x);
						m_e=(int)(bb_random.g_Rnd2(0.0f,4.9f));							
						if(bb_random.g_Rnd2(0.0f,8.0f)<4.0f){
						m_e=0;
						}
						if(this.m_n<(1000-10) && bb_random.g_Rnd2(0.0f,8.0f)<4.0f){
						m_e=0;
						}
						// Truncating Rnd2(0,4.9) gives jaw types 0 to 4, each zeroed by a 50%
						// test. Below index 990 a second 50% test applies, so about three in four
						// become plain heads. Index 910 always becomes the type-6 rest point.
						if(this.m_n==910){
						m_e=6;//rest point
						}
						this.m_grid[(this.m_n+1000)]=(float)(m_e);
						// Truncating Rnd2(2,5) gives gaps of mostly 2 to 4 units, so consecutive
						// columns lie 192, 288 or 384 px apart.
						m_d=(int)(bb_random.g_Rnd2(2.0f,5.0f));
						m_x-=m_d*96;//distance between wall
					}							
				}									
				}
			
				
				
				
				if(p_RequestButton((int)(this.m_grid[(m_y+10)]))>0 && this.m_plr[(10)]==0.0f && m_GameStage<3){
				
				this.m_plr[(10)]=1.0f;
				
				this.m_plr[(13)]=this.m_plr[(13)]+1.0f;
				this.m_plr[(4)]=-8.0f;
				this.m_plr[(6)]=bb_random.g_Rnd2(-4.0f,4.0f);
				p_PlaySFX(5,1.0f,1.0f,0.0f);
				p_GiveBonus(this.m_GameTime);
				
				
				
					if(this.m_plr[(13)]==10.0f && m_GameStage<3){
					//enter snake stage						
					m_GameStage=3;	
					this.m_plr[(20)]=this.m_plr[(2)]+bb_.g_jscrh*2.0f;
										
					//snake slithers through walls
					m_x=(int)(this.m_plr[(1)]-bb_.g_jscrw);
					for(this.m_n=999;this.m_n>=0;this.m_n=this.m_n-1){
						this.m_grid[(this.m_n)]=(float)(m_x);
						m_e=(int)(bb_random.g_Rnd2(0.0f,4.9f));							
						if(bb_random.g_Rnd2(0.0f,8.0f)<4.0f){
						m_e=0;
						}
						if(this.m_n<(1000-10) && bb_random.g_Rnd2(0.0f,8.0f)<4.0f){
						m_e=0;
						}
						if(this.m_n==910){
						m_e=6;//rest point
						}
						this.m_grid[(this.m_n+1000)]=(float)(m_e);
						m_d=(int)(bb_random.g_Rnd2(2.0f,5.0f));
						m_x-=m_d*96;
					}							
				}					
				
				}
				
				
			
			}
		}
		// The request tick restarts whenever the player is not standing on a platform.
		if(this.m_p==0){
		this.m_ReqTick=0;
		}
		}
		
		
		//draw snake
		if(m_GameStage==3 || m_GameStage==4 || m_GameStage==5){
		m_aimx=this.m_plr[(1)]-bb_.g_jscrw*0.625f;
		m_aimy=this.m_plr[(2)]-bb_.g_jscrh*0.5f;
		if(m_Paused==0 && m_EndofGame==0)
		{
		this.m_plr[(1)]=this.m_plr[(1)]+this.m_plr[(3)];
		}
		if(m_GameStage==4){
			m_aimx=this.m_plr[(1)]-bb_.g_jscrw*0.75f;//cam pulls back
			m_aimy=this.m_plr[(2)]-bb_.g_jscrh*0.5f;
		}
		if(m_GameStage==5){
			m_aimx=this.m_plr[(1)]-bb_.g_jscrw*0.75f;
			m_aimy=this.m_plr[(2)]-bb_.g_jscrh*0.5f;
			this.m_plr[(3)]=0.0f;
		}
		this.m_plr[(5)]=this.m_plr[(5)]+this.m_plr[(6)];
		if(m_Paused==0 && m_EndofGame==0)
		{
		this.m_plr[(4)]=this.m_plr[(4)]+0.2f;
		if(this.m_plr[(4)]>8.0f){
		this.m_plr[(4)]=8.0f;
		}
		this.m_plr[(2)]=this.m_plr[(2)]+this.m_plr[(4)];
		}
		
		this.p_ResetDraw();
		this.p_SetSize(2.0f,-3717.0f);		
		this.p_SetRot(this.m_plr[(5)]);
		
		if(m_GameStage==3){
		p_DrawImg(1,this.m_plr[(1)]-m_scrx,this.m_plr[(2)]-m_scry,1.0f);		
		// While in stage 3, plr[21] is held at 45. Afterwards it counts down, delaying
		// acceleration, and plr[21] capped at 16 is the drawing drop in stages 4 and 5.
		this.m_plr[(21)]=45.0f;
		this.m_plr[(22)]=0.0f;//default
		this.m_plr[(24)]=0.0f;//default
		}
		
		m_d=(int)(this.m_plr[(21)]);		
		if(m_d>16){
		m_d=16;
		}
		if(m_GameStage==4){
		p_SetSize(2.0f,-3717.0f);
		p_SetRot(0.0f);
		p_DrawImg(1,this.m_plr[(1)]-m_scrx,this.m_plr[(2)]-m_scry+(float)m_d,8.0f);
		}
		if(m_GameStage==5){
		p_SetSize(2.0f,-3717.0f);
		p_DrawImg(1,this.m_plr[(1)]-m_scrx,this.m_plr[(2)]-m_scry+(float)m_d,1.0f);
		}
		
		
		if(this.m_plr[(21)]>0.0f){
		this.m_plr[(21)]=this.m_plr[(21)]-1.0f;
		}
		if(this.m_plr[(21)]<0.5f){
		this.m_plr[(21)]=0.0f;
		this.m_plr[(3)]=this.m_plr[(3)]-0.05f;		
		}
		// The leftward speed cap grows 0.1 per powerup. Five powerups give 4.0.
		this.m_plr[(35)]=3.5f+this.m_plr[(30)]*0.1f;
		if(this.m_plr[(3)]<-this.m_plr[(35)]){
		this.m_plr[(3)]=-this.m_plr[(35)];
		}
		
		
		//draw boss and water
		this.p_ResetDraw();
		this.p_SetRot(0.0f);
		this.p_SetSize(2.0f,-3717.0f);
		
		// plr[26] latches so the tune starts only once, 128 px above the surface.
		if(this.m_plr[(2)]>this.m_plr[(20)]+this.m_plr[(22)]-128.0f && this.m_plr[(26)]==0.0f){
		this.m_plr[(26)]=1.0f;
		this.p_PlayTune("Normality",0);
		}
		
		if(this.m_plr[(2)]>this.m_plr[(20)]+this.m_plr[(22)] && m_GameStage<5){
			this.m_plr[(2)]=this.m_plr[(20)]+this.m_plr[(22)];
			this.m_plr[(4)]=0.0f;
			this.m_plr[(5)]=0.0f;
			if(m_GameStage<4){
			m_GameStage=4;	
			}					
		}
		
		//boss character
		if(m_GameStage<5){
		p_DrawImg(1,this.m_plr[(1)]-m_scrx,this.m_plr[(20)]+this.m_plr[(22)]-m_scry,26.0f);
		}
		
		
		
		
		
		//water rectangle
		p_SetCol(180.0f,150.0f,190.0f,0.8f);
		this.p_Rect(-bb_.g_overscan*4.0f,this.m_plr[(20)]-m_scry+32.0f,bb_.g_jscrw+bb_.g_overscan*8.0f,32.0f);
		
		
		//water stage
		if(m_GameStage==4){
			// A jump is only allowed at the surface (plr[22] >= 0). With an impulse of -10 and 0.5
			// per frame, the jump peaks about 95 px up after 19 frames and lands again after
			// roughly 39 frames.
			if(this.m_plr[(10)]==0.0f && m_a==1 && this.m_plr[(22)]>=0.0f){
			this.m_plr[(10)]=1.0f;
			this.m_plr[(24)]=-10.0f;
			p_PlaySFX(5,1.0f,1.0f,0.0f);	
			}
			if(m_Paused==0 && m_EndofGame==0)
			{
			this.m_plr[(24)]=this.m_plr[(24)]+0.5f;
			this.m_plr[(22)]=this.m_plr[(22)]+this.m_plr[(24)];
			}
			if(this.m_plr[(22)]>0.0f){
			this.m_plr[(22)]=0.0f;
			}
		}
		if(m_GameStage<4){
		this.m_plr[(14)]=10000.0f;
		}
		
		
		
		
		//snake jaws
		this.p_ResetDraw();
		this.p_SetSize(2.0f,-3717.0f);
		
		
		for(this.m_n=900;this.m_n<=999;this.m_n=this.m_n+1){
			float dx2=this.m_grid[(this.m_n)]-m_scrx;
			float dy2=this.m_plr[(20)]-this.m_grid[(this.m_n+1000)]*28.0f-m_scry;
			
			
			//rest point
			if(this.m_grid[(this.m_n+1000)]==6.0f){
			dy2=this.m_plr[(20)]-m_scry;
			}
			
			
			this.p_SetRot(0.0f);
			m_s=27;
			if(this.m_grid[(this.m_n+1000)]>0.0f){
			m_s=28;
			this.p_SetRot((float)(this.m_GameTime));//jaws turn
			}
			
			
			
			if(this.m_grid[(this.m_n+1000)]==6.0f){
			m_s=27;//rest point pic
			}
			if(this.m_grid[(this.m_n+1000)]==-1.0f){
			m_s=0;//collected
			}
			
			//bonus for passing a snake head
			if(m_s==27 && this.m_plr[(14)]>this.m_n){
				if(this.m_plr[(1)]<this.m_grid[(this.m_n)]-32.0f){
				this.m_plr[(14)]=(float)this.m_n;
				this.p_GiveBonus(this.m_GameTime);
				}
			}
			
			if(bb_math.g_Abs2(this.m_grid[(this.m_n)]-this.m_plr[(1)])<40.0f){
				// Touching a plain head while low (plr[22] above -8), or touching the rest point,
				// ends the snake run into stage 5. Only the head also clears the powerup count
				// plr[30].
				if(	(m_s==27 && this.m_plr[(22)]>-8.0f	&& m_GameStage<5)||
					(this.m_grid[(this.m_n+1000)]==6.0f && 	m_GameStage<5)){
					if(this.m_grid[(this.m_n+1000)]!=6.0f){
					//reset powerup
					this.m_plr[(30)]=0.0f;
					}
					m_GameStage=5;
					//splash
					for(m_e=0;m_e<=50;m_e=m_e+1){
					this.p_ThrowParticle(this.m_plr[(1)],this.m_plr[(2)],1,9,-3717.0f,-3717.0f);
					}	
					this.m_plr[(4)]=-8.0f;//bounce off water
					this.m_plr[(5)]=-180.0f;
					this.m_plr[(6)]=3.0f;
					p_PlaySFX(6,1.0f,1.0f,0.0f);	
				}
				// Marking the entry -1 hides the rotating jaw and stops it from being collected
				// again.
				if(m_s==28 && bb_math.g_Abs2(dy2-(this.m_plr[(2)]-m_scry))<40.0f){
				this.m_grid[(this.m_n+1000)]=-1.0f;//collect
				this.p_GiveBonus(this.m_GameTime);
				p_PlaySFX(1,1.0f,1.0f,0.0f);	
				}
			}
			
			
			if(dx2>-128.0f && dx2<bb_.g_jscrw+128.0f && m_s>0){
				p_DrawImg(1,dx2,dy2,(float)m_s);
			}
			
			//snake body
			if(this.m_grid[(this.m_n+1000)]==6.0f){
			//rest point
			for(m_e=0;m_e<=8;m_e=m_e+1){
			p_DrawImg(1,dx2,dy2,(float)m_s);
			dy2-=32.0f;
			}
			
			}
			
			
		}
		

		if(m_GameStage==5 && this.m_plr[(5)]>90.0f){
		this.m_plr[(5)]=90.0f;
		}
		
		
		//land
		if(this.m_plr[(2)]>this.m_plr[(20)]+(bb_.g_jscrh+64.0f)){
			m_GameStage=6;
			for(this.m_n=1;this.m_n<=10;this.m_n=this.m_n+1){
			this.m_grid[(this.m_n)]=bb_random.g_Rnd2(0.0f,360.0f);
			this.m_grid[(this.m_n+100)]=bb_random.g_Rnd2(1.0f,3.0f);//rotation speed
			this.m_grid[(this.m_n+200)]=(float)Math.floor(bb_random.g_Rnd2(1.0f,4.9f));
			if(this.m_n>8 && this.m_grid[(this.m_n+200)]>2.0f){
			this.m_grid[(this.m_n+200)]=bb_random.g_Rnd2(1.0f,2.9f);
			}
			this.m_grid[(this.m_n+300)]=0.0f;//state
			}
			
			// Ball 1 gets angle 0 and no spin, so it always sits directly under the player's x.
			this.m_grid[(1)]=0.0f;
			this.m_grid[(101)]=0.0f;
			
			this.m_plr[(20)]=this.m_plr[(1)];
			this.m_plr[(13)]=-1.0f;
			this.m_plr[(21)]=this.m_plr[(2)]+bb_.g_jscrh;//start y
		}
		
		}
		//end of snake draw
		
		
		//spikeball
		if(m_GameStage==6){
		if(this.m_plr[(5)]<90.0f){
		this.m_plr[(5)]=this.m_plr[(5)]+4.0f;
		}
		if(this.m_plr[(5)]>90.0f){
		this.m_plr[(5)]=90.0f;
		}
		m_aimx=this.m_plr[(1)]-bb_.g_jscrw/2.0f;
		m_aimy=this.m_plr[(2)]-bb_.g_jscrh*0.3f;
		this.p_ResetDraw();
		this.p_SetSize(2.0f,-3717.0f);
		this.p_SetRot(this.m_plr[(5)]);
		
				
		p_DrawImg(1,this.m_plr[(1)]-m_scrx,this.m_plr[(2)]-m_scry,1.0f);
		
		if(m_Paused==0 && m_EndofGame==0)
		{
		this.m_plr[(4)]=this.m_plr[(4)]+0.75f;
		if(this.m_plr[(4)]>8.0f){
		this.m_plr[(4)]=8.0f;
		}
		this.m_plr[(2)]=this.m_plr[(2)]+this.m_plr[(4)];
		}
		this.m_p=0;
		
		m_y=(int)(this.m_plr[(21)]-m_scry);
		this.p_SetSize(2.0f,-3717.0f);
		this.p_SetRot(0.0f);
		for(this.m_n=1;this.m_n<=10;this.m_n=this.m_n+1){
			this.m_grid[(this.m_n)]=(this.m_grid[(this.m_n)]+this.m_grid[(this.m_n+100)])%360.0f;
			m_x=(int)(this.m_plr[(20)]+(float)Math.sin(this.m_grid[(this.m_n)]*bb_std_lang.D2R)*160.0f-m_scrx);
			m_y+=128;
			this.p_ResetDraw();
			this.p_SetSize(2.0f,-3717.0f);
			this.p_SetRot(0.0f);
			if(m_y>-128 && m_y<bb_.g_jscrh+128.0f){
				m_s=29;
				if(this.m_grid[(this.m_n+300)]==1.0f){
				m_s=30;
				}
				p_DrawImg(1,m_x,m_y,(float)m_s);
			}
			
			// Requiring plr[13] <= n ignores balls the player has already dropped past.
			if(bb_math.g_Abs2(this.m_plr[(2)]-(m_y+m_scry))<24.0f && this.m_plr[(13)]<=(float)this.m_n){
				if(bb_math.g_Abs2(this.m_plr[(1)]-m_scrx-m_x)<24.0f){
					if(this.m_grid[(this.m_n+300)]==0.0f){
						p_PlaySFX(1,1.0f,1.0f,0.0f);
						this.m_grid[(this.m_n+300)]=1.0f;//collect
						this.m_plr[(25)]=this.m_plr[(25)]+1.0f;
						this.p_GiveBonus((int)((float)(this.m_GameTime)*this.m_plr[(25)]));
						this.m_grid[(this.m_n+100)]=0.0f;//rotation
					}
					this.m_plr[(13)]=(float)this.m_n;
					this.m_grid[(this.m_n+100)]=0.0f;//rotation
					this.m_plr[(2)]=m_y+m_scry;
					this.m_plr[(4)]=0.0f;
					
					this.m_p=1;
					if(p_RequestButton((int)(this.m_grid[(this.m_n+200)]))>0){
						this.m_plr[(13)]=(float)(this.m_n+1);
					}
					
					if(p_RequestButton((int)(this.m_grid[(this.m_n+200)]))<0){
						this.m_plr[(13)]=(float)(this.m_n+1);
					}
					
				}
			}
			
			if(this.m_n==10){
			// The stage-6 floor lies one screen below the last ball. Stage 7 keeps the player's y
			// fixed to it.
			this.m_plr[(31)]=m_y+m_scry+bb_.g_jscrh;
			}
			
			// Stage 7 lays out 91 pillars 160 px apart, starting half a screen right of the
			// player. Later pillars get higher maximum speeds, plus 1 for each threshold of 50,
			// 60, 70 and 80 passed, so pillar 90 reaches up to 14.
			if(this.m_n==10 && this.m_plr[(2)]>m_y+m_scry+bb_.g_jscrh){
			m_GameStage=7;
			p_PlaySFX(2,1.0f,1.0f,0.0f);
			
			m_x=(int)(this.m_plr[(1)]+bb_.g_jscrw/2.0f);
			
			this.m_plr[(13)]=0.0f;
			
			m_e=0;
			for(m_e=0;m_e<=90;m_e=m_e+1){
			this.m_grid[(m_e)]=(float)(m_x);//x
			this.m_grid[(m_e+100)]=bb_random.g_Rnd2(1.0f,(float)(m_e+10)/10.0f);//speed
			
			if(m_e>50){
			this.m_grid[(m_e+100)]=this.m_grid[(m_e+100)]+1.0f;
			}
			if(m_e>60){
			this.m_grid[(m_e+100)]=this.m_grid[(m_e+100)]+1.0f;
			}
			if(m_e>70){
			this.m_grid[(m_e+100)]=this.m_grid[(m_e+100)]+1.0f;
			}
			if(m_e>80){
			this.m_grid[(m_e+100)]=this.m_grid[(m_e+100)]+1.0f;
			}
			this.m_grid[(m_e+200)]=bb_random.g_Rnd2(0.0f,100.0f);//offset
			this.m_grid[(m_e+300)]=-1.0f;//state
			m_x+=20*8;
			}			
			
			}
			
		}
		if(this.m_p==0){
		this.m_ReqTick=0;
		}
		
		p_SetCol(255.0f,100.0f,100.0f,0.5f);
		this.p_Rect(-bb_.g_overscan*4.0f,this.m_plr[(31)]-m_scry+16.0f,bb_.g_jscrw+bb_.g_overscan*8.0f,bb_.g_jscrh);
		
		}
		
		//firefly
		if(m_GameStage==7){
		p_SetCol(255.0f,100.0f,100.0f,0.5f);
		this.p_Rect(-bb_.g_overscan*4.0f,this.m_plr[(31)]-m_scry+16.0f,bb_.g_jscrw+bb_.g_overscan*8.0f,bb_.g_jscrh);
		
		m_aimy=this.m_plr[(2)]-bb_.g_jscrh*0.7f;
		m_aimx=this.m_plr[(1)]-bb_.g_jscrw*0.3f;
		
		for(this.m_n=0;this.m_n<=90;this.m_n=this.m_n+1){
		m_x=(int)(this.m_grid[(this.m_n)]-m_scrx);
		m_h=(int)(this.m_grid[(this.m_n+200)]*2.0f);
		// State -1 lowers the offset until it passes -160, then state 8 raises it eight times as
		// fast until it passes 100. Only negative offsets lift the pillar, because m_h is clamped
		// to 0 or below.
		this.m_grid[(this.m_n+200)]=this.m_grid[(this.m_n+200)]+this.m_grid[(this.m_n+100)]*this.m_grid[(this.m_n+300)];
		
		if(this.m_grid[(this.m_n+200)]<-160.0f){
		this.m_grid[(this.m_n+300)]=8.0f;
		}
		if(m_h>0){
		m_h=0;
		}
		
		
		m_y=(int)(this.m_plr[(31)]+(float)m_h-100.0f-m_scry);
		
		if(this.m_plr[(1)]>this.m_grid[(this.m_n)]+20.0f*4.0f && this.m_plr[(13)]<this.m_n){
		this.p_GiveBonus(0);
		this.m_plr[(13)]=(float)this.m_n;
		// Passing the last pillar ends the game.
		if(this.m_n==90){
		this.m_EndofGame=1;
		}
		}
		
		// A pillar that is low (m_h above -20) and rising blocks the player 24 px before it. When
		// it is falling instead, it ends the game.
		if(bb_math.g_Abs2(this.m_grid[(this.m_n)]+32.0f-this.m_plr[(1)])<58.0f && this.m_grid[(this.m_n+300)]<0.0f && m_h>-20 && this.m_EndofGame==0){
		this.m_plr[(1)]=this.m_grid[(this.m_n)]-24.0f;
		}
		
		if(bb_math.g_Abs2(this.m_grid[(this.m_n)]+32.0f-this.m_plr[(1)])<58.0f && this.m_grid[(this.m_n+300)]>0.0f && m_h>-20){
		if(this.m_EndofGame==0){
		this.p_StopTune();
		p_PlaySFX(2,1.0f,1.0f,0.0f);
		}
		this.m_EndofGame=1;//end game
		}
		if(this.m_grid[(this.m_n+200)]>100.0f){
		this.m_grid[(this.m_n+300)]=-1.0f;
		}
		
		if(m_x>-128 && m_x<bb_.g_jscrw+128.0f){
			this.p_SetCol(250.0f,20.0f,20.0f,0.8f);
			this.p_Rect((float)(m_x),(float)(m_y),(float)(16*4),(float)(31*4));
		}
		}
		
		this.m_plr[(2)]=this.m_plr[(31)];
		
		//draw player
		this.p_ResetDraw();
		
		this.p_SetSize(2.0f,-3717.0f);		
		
		m_s=9;
		if(bb_app.g_Millisecs()%600<300){
		m_s=10;
		}
		// The flap frame shows for counts 2 to 5 of the 0..7 cycle. The idle frame swaps every 300
		// ms.
		if(this.m_plr[(32)]>1.0f && this.m_plr[(32)]<6.0f){
		m_s=11;//flap
		}
		
		if(this.m_EndofGame==0){
		p_DrawImg(1,this.m_plr[(1)]-m_scrx,this.m_plr[(2)]-m_scry,(float)m_s);
		}
		
		if(this.m_EndofGame!=0){
		p_DrawImg(1,this.m_plr[(1)]-m_scrx,this.m_plr[(2)]-m_scry+30.0f,1.0f);
		}
		
		if(m_a==1){
		this.m_plr[(1)]=this.m_plr[(1)]+4.0f;
		this.m_plr[(32)]=(this.m_plr[(32)]+1.0f)%8.0f;
		}
		if(m_a==0){
		this.m_plr[(32)]=0.0f;
		}
		}
		//end of end scene
		
		
		p_DoParticles();
		
		// The integer division makes a step of zero once the gap is under 6, so without the snap
		// the displayed score would stall short of m_Score. A gap of 100 moves by 16 on that
		// frame.
		this.m_ShowScore-=(this.m_ShowScore-this.m_Score)/6;
		if(bb_math.g_Abs(this.m_ShowScore-this.m_Score)<6){
		this.m_ShowScore=this.m_Score;
		}
		if(this.m_ScreenshotMode==0){
		p_ResetDraw();
		p_SetCol(100.0f,255.0f,100.0f,0.8f);
		
		this.p_SetSize(2.0f,-3717.0f);
		p_Text(0.4f*bb_.g_jscrw,32.0f,p_rstr(this.m_ShowScore,8,"0"),1.0f,1.0f);		
		
		m_s=(int)(this.m_plr[(30)]);//powerup	
		// A negative powerup count is shown as 0.
		if(m_s<0){
		m_s=0;
		}		
		p_Text(0.75f*bb_.g_jscrw,32.0f,String.valueOf(m_s),1.0f,1.0f);	
		}
		
		
		
		if(this.m_ReqError>0){
		this.m_ReqError-=1;
		}
		// The tick climbs by 2 to 120. In stage 6 it wraps back by 120 instead of stopping.
		if(this.m_ReqTick<120){
		this.m_ReqTick+=2;
		}
		if(this.m_ReqTick>118 && m_GameStage==6){
		this.m_ReqTick-=120;
		}		
		
		
		return 0;
	}
}
