package com.RenveRex.EGBDF;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	c_JMPlayer m_MusicPlayer=(new c_JMPlayer()).m_JMPlayer_new();
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_J_Loader=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_ToSprites=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int m_BadgeGet[]=new int[15];
	int m_BadgeTick[]=new int[15];
	boolean m_Badge[]=new boolean[256];
	int m_but[]=new int[20];
	int m_Set[]=new int[25];
	int m_High[]=new int[50];
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	int[] m_chan=new int[33];
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_r=0;
	int m_Orientation=0;
	int m_sprtup=0;
	float m_sprt[]=new float[37500];
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int m_td[]=new int[10];
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	float m_BarWide=.0f;
	int m_o=0;
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	float m_BadgesScr=.0f;
	float m_BadgesAimScr=.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_MenuSelect=0;
	float m_CogSpin=.0f;
	float m_MenuPush=.0f;
	float m_MenuScrollAim=.0f;
	float m_MenuAccel=.0f;
	float m_MenuScroll=.0f;
	int m_MenuOrientation=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;
	int m_MenuFocus=0;
	int m_OptionsSelect=0;
	int m_u=0;
	int m_Score=0;
	int m_wr=0;
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	int m_GameStage=0;
	int m_MostStars=100;
	float m_Star[]=new float[5100];
	int m_EndofGame=0;
	float m_plr[]=new float[512];
	float m_grid[]=new float[10240];
	int m_MostParticles=250;
	float m_Part[]=new float[5100];
	int m_p=0;
	int m_ReqError=0;
	int m_ReqTick=0;
	int m_e=0;
	int m_GameTime=0;
	int m_ShowScore=0;
	int m_PausedMenu=0;
	int m_Ending=0;
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_q=0;
	int m_f=0;
	int m_z=0;
	float m_credscrA=.0f;
	int m_credscrB=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	public final int p_LoadImg(int t_handle,String t_file,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_handle]=null;
		m_img[t_handle]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_frameWidth,m_J_Retina*t_frameHeight,t_frameCount,t_flags);
		// There are three ints per handle, holding scaled width, scaled height and frame count.
		// Handles must stay below 100.
		m_imgd[t_handle*3]=m_J_Retina*t_frameWidth;
		m_imgd[t_handle*3+1]=m_J_Retina*t_frameHeight;
		m_imgd[t_handle*3+2]=t_frameCount;
		return 0;
	}
	public final int p_LoadFont(int t_handle,String t_file,int t_wide,int t_high){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		// Fonts are 128 glyph frames of 16x16 base pixels. m_imgd keeps the unscaled advance width
		// and height.
		m_img[t_handle]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_handle*3]=t_wide;
		m_imgd[t_handle*3+1]=t_high;
		m_imgd[t_handle*3+2]=128;
		m_J_Font=t_handle;
		return 0;
	}
	public final int p_Reload(){
		m_J_CLS_R=.0f;
		m_J_CLS_G=.0f;
		m_J_CLS_B=.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// Above 630 pixels on either side, 2x art is used; above 1230, 4x art. RetinaD is the
		// reciprocal, so high-resolution art draws at base size.
		if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_graphics.g_DeviceWidth()>1230 || bb_graphics.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		// Called from p_OnCreate, so the logo and font load before anything else.
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	public final int p_Load(){
		// The save string is "|"-separated integers: 25 settings and their checksum, 8 badge words
		// and their sum, then 10 interleaved score pairs and their checksum. p_Save must write the
		// same order and weights. A non-numeric field makes Integer.parseInt throw.
		String t_loadedData=bb_app.g_LoadState();
		int t_newChecksum=0;
		String[] t_tempString=bb_std_lang.split(t_loadedData,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_loadedData);
		}
		if(bb_std_lang.length(t_tempString)>24){
			m_n=0;
			while(m_n<=24){
				m_Set[m_n]=Integer.parseInt((t_tempString[m_n]).trim());
				// Each setting is weighted by its index, so Set[0] never affects the checksum. For
				// example, Set[1]=3 and Set[2]=5 give 3*1+5*2=13.
				t_newChecksum=t_newChecksum+m_Set[m_n]*m_n;
				m_n=m_n+1;
			}
			m_c+=25;
			m_v=Integer.parseInt((t_tempString[m_c]).trim());
			m_c+=1;
			if(t_newChecksum==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// A bad checksum resets all settings to the defaults from p_OnCreate, which includes
			// Set[5]=1.
			if(t_newChecksum!=m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				m_n=0;
				while(m_n<=24){
					m_Set[m_n]=0;
					m_n=m_n+1;
				}
				m_Set[5]=1;
			}
			m_v=0;
		}
		// These clamps run even when nothing was loaded, so a fresh install also gets 64, 64, 10
		// and 64.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// Outside Ouya, Set[14] is forced to 1 and overscan is zero.
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		if(bb_std_lang.length(t_tempString)>m_c+8){
			t_newChecksum=0;
			m_w=0;
			while(m_w<=7){
				m_v=Integer.parseInt((t_tempString[m_c+m_w]).trim());
				m_b=0;
				while(m_b<=31){
					// each saved word packs 32 badge flags, one per bit
					m_Badge[m_w*32+m_b]=((m_v>>m_b&1)!=0);
					m_b=m_b+1;
				}
				// Bit 31 makes a word negative. The int sum can wrap, but p_Save wraps the same
				// way, so the checksums still match.
				t_newChecksum=t_newChecksum+m_v;
				m_w=m_w+1;
			}
			m_c+=8;
			m_v=Integer.parseInt((t_tempString[m_c]).trim());
			m_c+=1;
			if(t_newChecksum==m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_newChecksum!=m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				m_b=0;
				while(m_b<=255){
					m_Badge[m_b]=false;
					m_b=m_b+1;
				}
			}
		}
		m_g=0;
		while(m_g<=0){
			if(bb_std_lang.length(t_tempString)>m_c+20){
				t_newChecksum=0;
				m_h=0;
				while(m_h<=9){
					// Scores sit at even positions and their partners at odd positions. They are
					// stored in High[h] and High[h+10], with weights h+4 and h+3.
					m_High[m_g*10+m_h]=Integer.parseInt((t_tempString[m_c+m_h*2]).trim());
					t_newChecksum=t_newChecksum+m_High[m_g*10+m_h]*(m_h+4);
					m_High[m_g*10+m_h+10]=Integer.parseInt((t_tempString[m_c+m_h*2+1]).trim());
					t_newChecksum=t_newChecksum+m_High[m_g*10+m_h+10]*(m_g+m_h+3);
					m_h=m_h+1;
				}
				m_c+=20;
				m_v=Integer.parseInt((t_tempString[m_c]).trim());
				m_c+=1;
				if(t_newChecksum==m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Loaded");
				}
				if(t_newChecksum!=m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
					m_h=0;
					while(m_h<=9){
						m_High[m_g*10+m_h]=0;
						m_High[m_g*10+m_h+10]=0;
						m_h=m_h+1;
					}
				}
			}
			m_g=m_g+1;
		}
		return 0;
	}
	@Override public final int p_OnCreate(){
		if(bb_.g_isOuya==1){//OUYA
			bb_.g_overscan=64.0f;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_graphics.g_DeviceWidth();
		m_J_WH=bb_graphics.g_DeviceHeight();
		if(bb_.g_HasMusic==1){
			// Overscan of 64 is replaced by p_Load from Set[14].
			m_MusicPlayer.p_JM_Init(32,4,3,3,4);
		}
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
		m_MenuIn=-96+64;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		m_n=0;
		while(m_n<=14){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=127){
			m_Badge[m_n]=false;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=18){
			m_but[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=24){
			m_Set[m_n]=0;
			m_n=m_n+1;
		}
		m_Set[5]=1;
		m_n=0;
		while(m_n<=10){
			m_High[m_n]=0;
			m_n=m_n+1;
		}
		// Defaults are set before loading, so missing or invalid sections keep them.
		p_Load();
		m_n=0;
		while(m_n<=32){
			m_chan[m_n]=m_n;
			m_n=m_n+1;
		}
		return 0;
	}
	@Override public final int p_OnRender(){
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_R();
		}
		// This skips a zero interval, which would otherwise divide by zero.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		// Integer smoothing weights the old value 9 to 1. For example, 60 and 30 give
		// (540+30)/10=57.
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// Drawn one pixel past every edge to cover the whole screen.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_graphics.g_DeviceWidth()+2),(float)(bb_graphics.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		if(m_J_WW!=bb_graphics.g_DeviceWidth() || m_J_WH!=bb_graphics.g_DeviceHeight()){
			// A size change sets the loader flag again.
			m_J_Loader=1;
			m_J_WW=bb_graphics.g_DeviceWidth();
			m_J_WH=bb_graphics.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){
		}
		m_scaleX=((float)(bb_graphics.g_DeviceWidth())-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
		m_scaleY=((float)(bb_graphics.g_DeviceHeight())-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
		float t_rscaleX=(float)(bb_graphics.g_DeviceWidth())/bb_.g_rawscrw;
		float t_rscaleY=(float)(bb_graphics.g_DeviceHeight())/bb_.g_rawscrh;
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		// These two tests override the closer-to-1 choice whenever the scales differ. The smaller
		// scale wins, so the whole design area fits.
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)(bb_graphics.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_graphics.g_DeviceHeight())/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			// Virtual screen size in design units. For example, raw 480x320 on a 1024x768 device
			// without overscan gives scale 2.133 and virtual size 480x360.
			bb_.g_jscrw=(float)(bb_graphics.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_graphics.g_DeviceHeight())/t_rscaleX;
		}
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Overscan is scaled by the height-to-width ratio for the vertical inset.
		float t_offset=bb_.g_overscan*((float)(bb_graphics.g_DeviceHeight())/(float)(bb_graphics.g_DeviceWidth()));
		// each sprite record is 15 floats; negative codes draw a rect, an ellipse or a line
		if(m_sprtup>0){
			m_n=0;
			while(m_n<=m_sprtup-15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				if(m_sprt[m_n]==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_offset,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else{
					if(m_sprt[m_n]==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_offset,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
					}else{
						if(m_sprt[m_n]==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_offset,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+t_offset);
						}else{
							// Other negative codes and unloaded handles draw nothing.
							if(m_sprt[m_n]>-1.0f){
								if(m_img[(int)(m_sprt[m_n])]!=null){
									bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[m_n])],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_offset,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[m_n+6]));
								}
							}
						}
					}
				}
				m_n=m_n+15;
			}
		}
		// Leaves alpha at 0.5 for whatever draws next.
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Drains pending characters so keys buffered before enabling are ignored.
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			m_n=0;
			// Releasing iCade clears buttons 0-18 so none stay held.
			while(m_n<=18){
				m_but[m_n]=0;
				m_n=m_n+1;
			}
		}
		return 0;
	}
	public final int p_Save(){
		String t_theString="";
		int t_newChecksum=0;
		m_n=0;
		while(m_n<=24){
			t_theString=t_theString+String.valueOf(m_Set[m_n])+"|";
			t_newChecksum=t_newChecksum+m_Set[m_n]*m_n;
			m_n=m_n+1;
		}
		t_theString=t_theString+String.valueOf(t_newChecksum)+"|";
		t_newChecksum=0;
		m_w=0;
		while(m_w<=7){
			m_v=0;
			m_b=0;
			while(m_b<=31){
				m_v=((m_Badge[m_w*32+m_b]?1:0)<<m_b)+m_v;
				m_b=m_b+1;
			}
			t_theString=t_theString+String.valueOf(m_v)+"|";
			t_newChecksum=t_newChecksum+m_v;
			m_w=m_w+1;
		}
		t_theString=t_theString+String.valueOf(t_newChecksum)+"|";
		t_newChecksum=0;
		m_g=0;
		while(m_g<=0){
			m_h=0;
			while(m_h<=9){
				t_theString=t_theString+String.valueOf(m_High[m_g*10+m_h])+"|";
				t_newChecksum=t_newChecksum+m_High[m_g*10+m_h]*(m_h+4);
				t_theString=t_theString+String.valueOf(m_High[m_g*10+m_h+10])+"|";
				t_newChecksum=t_newChecksum+m_High[m_g*10+m_h+10]*(m_g+m_h+3);
				m_h=m_h+1;
			}
			t_theString=t_theString+String.valueOf(t_newChecksum)+"|";
			t_newChecksum=0;
			m_g=m_g+1;
		}
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_theString);
		}
		bb_app.g_SaveState(t_theString);
		return 0;
	}
	@Override public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		// GameMode above 9 reopens the pause panel at half the virtual height. Below 10, nothing
		// is paused.
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		// Updates are throttled to 5 per second while suspended, and settings are saved.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	@Override public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	public final float p_StickY(int t_side,int t_joy){
		// A negative joystick index reads as centred.
		if(t_joy>-1){
			return bb_input.g_JoyY(t_side,t_joy);
		}else{
			return 0.0f;
		}
	}
	public final float p_StickX(int t_side,int t_joy){
		if(t_joy>-1){
			return bb_input.g_JoyX(t_side,t_joy);
		}else{
			return 0.0f;
		}
	}
}
