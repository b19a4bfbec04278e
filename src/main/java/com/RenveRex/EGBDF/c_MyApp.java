/*
 * Runs an arcade game that takes touch, mouse, keyboard and joypad input, together with its title
 * menu, pause, options, credits and loading screens, on top of the c_App update and render
 * callbacks. p_OnUpdate reads input into shared fields, picks a screen by m_GameMode and lets it
 * queue drawing; nothing is drawn there, because p_DrawImg, p_Rect, p_Oval and p_Text only append
 * 15-float records to m_sprt, which p_OnRender then replays scaled to the device. Screens such as
 * p_Menu and p_Game begin with p_CLS2D, which empties that queue, and draw state (scale, rotation,
 * colour, alpha) persists between calls until p_ResetDraw. Settings, badge bits and score tables
 * live in m_Set, m_Badge and m_High and go to and from storage as one pipe-separated string with
 * checksums through p_Save and p_Load. Short fields such as m_n, m_x, m_y and m_a are scratch
 * values written by many methods, so code that loops on one must check that nothing it calls
 * writes it too.
 */
package com.RenveRex.EGBDF;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	/**
	 * Top-level screen selector read by p_OnUpdate: 1 menu, 2 record the finished score and return
	 * to the menu, 4 quit confirmation, 5 click-to-start, 10 playing, 11 set up a new game. Values
	 * above 9 count as in-game for suspend and resume.
	 */
	int m_GameMode=0;
	/**
	 * Last seen device size; p_OnRender compares it each frame and restarts the asset loader when
	 * it changes.
	 */
	int m_J_WW=0;
	int m_J_WH=0;
	c_JMPlayer m_MusicPlayer=(new c_JMPlayer()).m_JMPlayer_new();
	/**
	 * Accelerometer readings captured by the calibrate button; live tilt is measured relative to
	 * them.
	 */
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	/**
	 * Background colour and alpha that p_OnRender fills the screen with before replaying the
	 * queue; set by p_Reload and p_CLS2D.
	 */
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	/**
	 * Asset density 1, 2 or 4, picked from the device size in p_Reload and p_Loader. Images load
	 * at that many times their virtual frame size and m_J_RetinaD, its reciprocal, scales them
	 * back when drawn, so sprites keep the same virtual size at every density.
	 */
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	/**
	 * Loaded images by handle; each handle also owns three slots of m_imgd.
	 */
	c_Image[] m_img=new c_Image[100];
	/**
	 * Three ints per handle: frame width, frame height and frame count. For images the sizes are
	 * already multiplied by m_J_Retina; for the font they hold the glyph advance and line height
	 * in virtual units instead. Handle 95 uses indices 285 to 287.
	 */
	int[] m_imgd=new int[300];
	/**
	 * Handle whose m_imgd entries p_Text uses for spacing; set by p_LoadFont.
	 */
	int m_J_Font=0;
	/**
	 * Loader step: 0 means assets are ready and p_OnUpdate runs the screens; 1 and up makes
	 * p_Loader load one asset per update.
	 */
	int m_J_Loader=0;
	/**
	 * Selected game type, 1-based; (m_GameType-1)*10 is its first entry in m_High.
	 */
	int m_GameType=0;
	/**
	 * Intro slide offset for the menu art: negative while the pieces are still moving into place,
	 * counted up to 0 by p_Menu.
	 */
	int m_MenuIn=0;
	int m_ToSprites=0;
	/**
	 * Pause state: m_Paused is the flag, m_PausedMove is 1 while the panel slides in and -1 while
	 * it slides out, and m_PausedIn is the panel's current y.
	 */
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	/**
	 * Shared scratch counter used as a loop index by many methods, and left by p_MyNth holding the
	 * high-score place.
	 */
	int m_n=0;
	/**
	 * Per notification slot: which badge to show and how many frames it has been on screen, 0
	 * meaning the slot is idle.
	 */
	int m_BadgeGet[]=new int[15];
	int m_BadgeTick[]=new int[15];
	/**
	 * Earned badge flags; 256 of them so they pack into the eight 32-bit words that p_Save writes.
	 */
	boolean m_Badge[]=new boolean[256];
	/**
	 * Virtual button states indexed like the key ids of p_PlayKey (0 up, 3 left, 5 right, 8 down,
	 * 10 to 17 actions, 19 back). 2 comes from a press character decoded in p_OnUpdate and stays
	 * until the matching release character, 1 is set by the on-screen pad for one update, 0 is
	 * off.
	 */
	int m_but[]=new int[20];
	/**
	 * Saved settings. Index 5 is the sound mode (0 off, 1 effects and music, 2 effects, 3 music),
	 * 10 and 11 the on-screen pad's distance from the left and bottom edges, 12 the pad size in
	 * tenths, and 14 the overscan in pixels.
	 */
	int m_Set[]=new int[25];
	/**
	 * Score tables, 20 entries per game type: the first ten are the best scores in descending
	 * order, the next ten the most recent scores, newest first.
	 */
	int m_High[]=new int[50];
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	/**
	 * Audio channel numbers; p_OnCreate fills it with 0..32 so slot n plays on channel n.
	 */
	int[] m_chan=new int[33];
	/**
	 * Render timing: time of the previous p_OnRender, the instant frame rate it implies, and a
	 * smoothed average shown in the credits and debug text.
	 */
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	/**
	 * Device pixels per virtual unit, equal on both axes once p_OnRender picks the smaller fit.
	 */
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_r=0;
	/**
	 * 1 when the virtual screen is at least as wide as it is tall, 0 otherwise.
	 */
	int m_Orientation=0;
	/**
	 * Drawing queue: m_sprtup is the number of floats used in m_sprt, fifteen per record, so the
	 * buffer holds 2500 records per frame.
	 */
	int m_sprtup=0;
	float m_sprt[]=new float[37500];
	int m_a=0;
	/**
	 * When 1, the score, streak and pause button are left out of the game screen.
	 */
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	/**
	 * Pointer in virtual units: m_mx, m_my this frame and m_mwx, m_mwy last frame, so their
	 * difference is the per-frame drag. m_md is the raw mouse button, m_mdAll is 1 when the mouse
	 * or any touch is down, and m_mdAll2 the mouse hits this update.
	 */
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Ten touch slots in virtual units; a slot that is not down holds -3717 in both coordinates so
	 * hit tests miss it.
	 */
	int m_td[]=new int[10];
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	/**
	 * Input latches. m_mdis at 1 means the current press was already used, and p_OnUpdate clears
	 * it only once nothing is pressed, so a held press fires a button once; 2 marks a menu drag.
	 * m_kdis works the same way for keys and clears when every key id reads 0.
	 */
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	/**
	 * Overlay flags for the credits, options and badge panels; while any is on, the menu below
	 * ignores its own selection input.
	 */
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	/**
	 * Current draw state copied into every queued record by p_DrawImg, p_Rect and p_Oval; it
	 * persists until changed or p_ResetDraw restores it.
	 */
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	/**
	 * Width of the menu's score sidebar in virtual units.
	 */
	float m_BarWide=.0f;
	int m_o=0;
	/**
	 * Last effect channel slot used by p_PlaySFX; it cycles through 0..23.
	 */
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	/**
	 * Badge list scroll position and the target it eases toward.
	 */
	float m_BadgesScr=.0f;
	float m_BadgesAimScr=.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	/**
	 * Focused menu entry (1 play, 2 options). m_MenuScroll eases toward m_MenuScrollAim,
	 * m_MenuAccel is drag momentum added to the aim, and m_MenuPush the drag of this frame.
	 */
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
	/**
	 * Entry the menu was last moved to by a click or key; while non-zero, snapping to the nearest
	 * entry is held off.
	 */
	int m_MenuFocus=0;
	int m_OptionsSelect=0;
	int m_u=0;
	/**
	 * Score of the current run; m_ShowScore is the displayed value that counts up toward it.
	 */
	int m_Score=0;
	/**
	 * Spinner angle for p_WaitStart, in degrees.
	 */
	int m_wr=0;
	/**
	 * Camera: m_scrx, m_scry is the world point at the screen's top-left and m_aimx, m_aimy the
	 * target it eases toward; world positions minus these give screen positions.
	 */
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	/**
	 * Phase of a run as p_Game sets it: 0 flying through walls, 1 falling after a crash, 3 sliding
	 * down to the water, 4 riding, 5 thrown off, 6 the swinging balls, 7 the walk between pillars.
	 */
	int m_GameStage=0;
	/**
	 * Stars in play are indices 0..m_MostStars inclusive, ten floats each in m_Star: 0 frame, 1 x,
	 * 2 y, 3 depth (used as alpha and as parallax speed), 5 angle, 6 spin.
	 */
	int m_MostStars=100;
	float m_Star[]=new float[5100];
	/**
	 * Set when the run has ended, by the last pillar, a falling pillar or Quit in the pause panel;
	 * it stops movement and lets p_GameOver run.
	 */
	int m_EndofGame=0;
	/**
	 * Player state by index: 1,2 world position; 3,4 x and y speed; 5,6 angle and spin; 10 input
	 * latch; 11 flap frame; 12 hover countdown; 13 progress (bars landed, ball reached, pillar
	 * passed); 14 last bonus marker; 20 water line, later the swing centre x; 21 ride-in
	 * countdown, later the first ball's y; 22,24 jump height and speed; 25 balls collected; 26
	 * tune started; 30 bonus streak; 31 floor y; 32 walk frame; 35 ride speed cap.
	 */
	float m_plr[]=new float[512];
	/**
	 * Level data reused by each stage: walls use 1..10 (gap height, percent of screen) and 11..20
	 * (answer for each bar); the ride uses 0..999 (head x) and 1000..1999 (head kind); the balls
	 * use 1..10 plus 100, 200 and 300 above (angle, spin, answer, collected); the pillars use
	 * 0..90 plus 100, 200 and 300 above (speed, offset, state).
	 */
	float m_grid[]=new float[10240];
	/**
	 * Particles in play are slots 0..m_MostParticles inclusive, ten floats each in m_Part: type (0
	 * free), x, y, x and y speed, angle, spin, life (also alpha), ink colour and frame or shown
	 * number.
	 */
	int m_MostParticles=250;
	float m_Part[]=new float[5100];
	int m_p=0;
	/**
	 * m_ReqError counts down the frames a wrong answer shows in red; m_ReqTick is the answer
	 * timer, raised by 2 each game frame up to 120.
	 */
	int m_ReqError=0;
	int m_ReqTick=0;
	int m_e=0;
	/**
	 * Set to 7200 by p_LoadGame and used as the spin angle of raised heads.
	 */
	int m_GameTime=0;
	int m_ShowScore=0;
	int m_PausedMenu=0;
	/**
	 * Game-over animation counter: rises by one per frame while the run has ended, and falls by
	 * two per frame once back in the menu.
	 */
	int m_Ending=0;
	/**
	 * Credits panel: m_CreditsIn animates 0..30, m_credx and m_credy are the cell counts,
	 * m_credscrA the sub-line scroll and m_credscrB the index of the top line.
	 */
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_q=0;
	int m_f=0;
	int m_z=0;
	float m_credscrA=.0f;
	int m_credscrB=0;
	/**
	 * Options panel slide counter (0..30) and its own key and mouse latches, separate from m_kdis
	 * and m_mdis, which the panel holds at 1.
	 */
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	/**
	 * On-screen pad centre and size factor, derived each update from m_Set[10], m_Set[11] and
	 * m_Set[12].
	 */
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	/**
	 * Tilt relative to the calibrated level, and its smoothed values drawn as the tilt dot.
	 */
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	/**
	 * Runs the base initialiser and returns this so the call chains after new; every field already
	 * has its start value from the initialisers above.
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Loads an image strip into handle t_handle and records its frame size and count. The name
	 * gets -hd at density 2 and -hd2 at density 4, and frames are requested at density times the
	 * virtual size: p_LoadImg(95,"common/Buttons",64,64,16,1) at density 2 loads
	 * common/Buttons-hd.png as 16 frames of 128x128 and stores 128, 128, 16 at m_imgd[285..287].
	 */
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
		m_imgd[t_handle*3]=m_J_Retina*t_frameWidth;
		m_imgd[t_handle*3+1]=m_J_Retina*t_frameHeight;
		m_imgd[t_handle*3+2]=t_frameCount;
		return 0;
	}
	/**
	 * Loads a 128-frame font strip into handle t_handle and makes it the active font. Frames are
	 * 16x16 virtual units times the density, but m_imgd keeps t_wide and t_high unscaled because
	 * p_Text uses them as advance and line height in virtual units: with (7,10) each glyph steps 7
	 * units.
	 */
	public final int p_LoadFont(int t_handle,String t_file,int t_wide,int t_high){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_handle]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_handle*3]=t_wide;
		m_imgd[t_handle*3+1]=t_high;
		m_imgd[t_handle*3+2]=128;
		m_J_Font=t_handle;
		return 0;
	}
	/**
	 * Picks the asset density from the device size, resets the clear colour to opaque black, loads
	 * the logo that p_WaitStart draws and the font, and restarts the loader at step 1 so p_Loader
	 * reloads everything else.
	 */
	public final int p_Reload(){
		m_J_CLS_R=.0f;
		m_J_CLS_G=.0f;
		m_J_CLS_B=.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// Either side above 630 pixels selects density 2, above 1230 density 4; the second test
		// runs after the first so it can raise the value. An 800x480 device gets 2 and RetinaD
		// 0.5, a 1920x1080 device gets 4 and 0.25.
		if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_graphics.g_DeviceWidth()>1230 || bb_graphics.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	/**
	 * Parses the string written by p_Save: 25 settings and their checksum, eight badge words and
	 * their sum, then ten pairs of top and last scores and their checksum. A block is read only
	 * when enough fields remain, so a short or empty save keeps the defaults set by p_OnCreate,
	 * and a block whose checksum does not match is reset instead of used. Integer.parseInt throws
	 * on a field that is not a number.
	 */
	public final int p_Load(){
		String t_loadedData=bb_app.g_LoadState();
		int t_newChecksum=0;
		String[] t_tempString=bb_std_lang.split(t_loadedData,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_loadedData);
		}
		// The settings checksum weights each value by its index. With only m_Set[5]=1,
		// m_Set[10]=64, m_Set[11]=64, m_Set[12]=10 and m_Set[14]=1 it is 5+640+704+120+14 = 1483.
		if(bb_std_lang.length(t_tempString)>24){
			m_n=0;
			while(m_n<=24){
				m_Set[m_n]=Integer.parseInt((t_tempString[m_n]).trim());
				t_newChecksum=t_newChecksum+m_Set[m_n]*m_n;
				m_n=m_n+1;
			}
			// m_c is the read position in the split fields; it advances past each block and its
			// checksum.
			m_c+=25;
			m_v=Integer.parseInt((t_tempString[m_c]).trim());
			m_c+=1;
			if(t_newChecksum==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// A mismatch zeroes every setting and sets sound back to mode 1, the state p_OnCreate
			// starts from; the clamps below then refill the pad values.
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
		// Lower bounds for the pad position and size, and 64 as the overscan default when none was
		// saved.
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
		// Saved overscan is applied only when g_isOuya is 1; otherwise the overscan is forced to 0
		// and the stored setting to 1.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// Badge block of eight words at m_c. A word with bit 31 set is saved as a negative number,
		// which parseInt reads back to the same bits.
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
				// The badge checksum is the plain sum of the eight words, with int overflow
				// wrapping the same way here as in p_Save.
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
		// The loop runs once, for g = 0, so only m_High[0..19] is stored. Fields alternate top and
		// last entries: field c+2h goes to m_High[h] and c+2h+1 to m_High[h+10].
		m_g=0;
		while(m_g<=0){
			if(bb_std_lang.length(t_tempString)>m_c+20){
				t_newChecksum=0;
				m_h=0;
				while(m_h<=9){
					m_High[m_g*10+m_h]=Integer.parseInt((t_tempString[m_c+m_h*2]).trim());
					// Top entries are weighted by h+4 and last entries by h+3, matching p_Save:
					// m_High[0]=500 and m_High[10]=300 with the rest 0 give 500*4 + 300*3 = 2900.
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
	/**
	 * Sets up the app once: 60 updates per second, the music player if present, density and first
	 * assets via p_Reload, default menu and pause state, cleared badges, buttons, settings and
	 * scores, then p_Load to overwrite those defaults from storage, and last the identity channel
	 * map.
	 */
	@Override public final int p_OnCreate(){
		// With g_isOuya the overscan starts at 64 pixels; p_Load later replaces it with the saved
		// value.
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
			m_MusicPlayer.p_JM_Init(32,4,3,3,4);
		}
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
		// The menu intro starts 32 steps out; p_Menu counts it up by one per frame.
		m_MenuIn=-96+64;
		m_ToSprites=50;
		m_Paused=0;
		// Pause panel parked off-screen above the top and marked as sliding out.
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
		// Sound mode 1 (effects and music) is the default until p_Load reads a valid save.
		m_Set[5]=1;
		m_n=0;
		while(m_n<=10){
			m_High[m_n]=0;
			m_n=m_n+1;
		}
		p_Load();
		m_n=0;
		while(m_n<=32){
			m_chan[m_n]=m_n;
			m_n=m_n+1;
		}
		return 0;
	}
	/**
	 * Draws one frame from the queue built by the last update. It measures the frame rate, fills
	 * the device with the clear colour, recomputes the uniform scale and virtual screen size, then
	 * replays every 15-float record, mapping virtual coordinates to pixels with m_scaleX, m_scaleY
	 * and the overscan margin. p_OnUpdate maps the pointer with the scale computed here, so input
	 * uses the previous render's values.
	 */
	@Override public final int p_OnRender(){
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_R();
		}
		// Frame rate from the gap since the last render; a zero gap keeps the old value so no
		// division by zero happens. The average moves a tenth of the way each frame in integer
		// steps: average 50 and instant 60 give (450+60)/10 = 51.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// The fill overhangs by one pixel on every side so no edge is left unpainted.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_graphics.g_DeviceWidth()+2),(float)(bb_graphics.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A device size change restarts the loader, and p_Loader recomputes the density for the
		// new size.
		if(m_J_WW!=bb_graphics.g_DeviceWidth() || m_J_WH!=bb_graphics.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_graphics.g_DeviceWidth();
			m_J_WH=bb_graphics.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){
		}
		// Scale per axis from the raw virtual size after removing the overscan margin on both
		// sides.
		m_scaleX=((float)(bb_graphics.g_DeviceWidth())-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
		m_scaleY=((float)(bb_graphics.g_DeviceHeight())-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
		float t_rscaleX=(float)(bb_graphics.g_DeviceWidth())/bb_.g_rawscrw;
		float t_rscaleY=(float)(bb_graphics.g_DeviceHeight())/bb_.g_rawscrh;
		// The later tests decide, so the smaller scale wins and the whole virtual area fits. With
		// a 1280x720 device, no overscan and raw size 480x320, X gives 2.667 and Y 2.25, so r is
		// 2, both scales become 2.25, and the virtual screen grows to 1280/2.25 = 568.9 by
		// 720/2.25 = 320.
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		if(m_scaleX<m_scaleY){
			m_r=1;
		}
		if(m_scaleY<m_scaleX){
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
			bb_.g_jscrw=(float)(bb_graphics.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_graphics.g_DeviceHeight())/t_rscaleX;
		}
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Vertical overscan in pixels, the horizontal margin scaled by the device aspect: a
		// 64-pixel margin on 1280x720 gives 36.
		float t_offset=bb_.g_overscan*((float)(bb_graphics.g_DeviceHeight())/(float)(bb_graphics.g_DeviceWidth()));
		// each sprite record is 15 floats; negative codes draw a rect, an ellipse or a line
		if(m_sprtup>0){
			m_n=0;
			// m_n steps one record at a time; the last record starts at m_sprtup-15.
			while(m_n<=m_sprtup-15){
				// Alpha and colour come first because fields 7 and 10 to 12 apply to every kind of
				// record.
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				if(m_sprt[m_n]==-3717.0f){
					// Rectangles and ellipses store width and height in virtual units in fields 4
					// and 5, scaled like positions; lines store their end point there.
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_offset,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else{
					if(m_sprt[m_n]==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_offset,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
					}else{
						if(m_sprt[m_n]==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_offset,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+t_offset);
						}else{
							// Any other non-negative code is an image handle; a handle with no
							// loaded image is skipped, for example before p_Loader has reached it.
							if(m_sprt[m_n]>-1.0f){
								if(m_img[(int)(m_sprt[m_n])]!=null){
									// Arguments: position, rotation from field 3, image scale from
									// fields 4 and 5 times the view scale times RetinaD, which
									// undoes the density of the loaded pixels, and the frame from
									// field 6.
									bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[m_n])],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_offset,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[m_n+6]));
								}
							}
						}
					}
				}
				m_n=m_n+15;
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Switches the keyboard-character button mode: 1 enables keyboard input and drains pending
	 * characters so stale ones are not read as presses; 0 disables it and clears virtual buttons
	 * 0..18 so none stays held.
	 */
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			m_n=0;
			while(m_n<=18){
				m_but[m_n]=0;
				m_n=m_n+1;
			}
		}
		return 0;
	}
	/**
	 * Builds the save string in the layout p_Load expects, each field followed by |, and passes it
	 * to SaveState. The checksums are computed exactly as p_Load checks them, so a change to one
	 * side must be mirrored on the other.
	 */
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
				// Packs badge w*32+b into bit b of word w: with only badges 0 and 3 earned, word 0
				// is 1+8 = 9.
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
		// One pass with g = 0, so only m_High[0..19] is written.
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
	/**
	 * On suspend: leaves keyboard-character mode, marks an in-game session as paused with the
	 * panel shown, drops to 5 updates per second and saves.
	 */
	@Override public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			// Half the virtual height is where the pause panel rests.
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	/**
	 * On resume the same pause state is reapplied, the update rate returns to 60 and
	 * keyboard-character mode is turned off again.
	 */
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
	/**
	 * Stick axis for a joypad, or 0 when t_joy is negative, meaning no controller.
	 */
	public final float p_StickY(int t_side,int t_joy){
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
	/**
	 * Returns 1 when logical key t_fKey is held, else 0. Key ids: 0 up, 3 left, 5 right, 8 down,
	 * 10 to 15 actions, 99 back. With t_fController 0 or above, keyboard, that joypad and the
	 * virtual buttons count; with -1 only keyboard and virtual buttons. With g_iCadeControls 1
	 * fewer keys are mapped. An id not listed falls through to 0, and t_fStick 1 lets the left
	 * stick past 0.4 act as a direction.
	 */
	public final int p_PlayKey(int t_fKey,int t_fStick,int t_fController){
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_1=t_fKey;
				if(t_1==0){
					// Up: key 38 (up arrow) or 87 (W), joypad button 9, the stick past -0.4 when
					// t_fStick is 1, or virtual button 0. The && binds tighter than ||, so
					// t_fStick gates only the stick test.
					if((bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fStick==1 || this.m_but[0]!=0)){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_1==3){
						if((bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fStick==1 || this.m_but[3]!=0)){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_1==5){
							if((bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fStick==1 || this.m_but[5]!=0)){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_1==8){
								if((bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fStick==1 || this.m_but[8]!=0)){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_1==10){
									// First action: keys 90, 74, 32 and 13 (Z, J, space, enter),
									// joypad button 0 or virtual button 10.
									if((bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || this.m_but[10]!=0)){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_1==11){
										if((bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || this.m_but[11]!=0)){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_1==12){
											if((bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || this.m_but[12]!=0)){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_1==13){
												if((bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || this.m_but[13]!=0)){
													return 1;
												}else{
													return 0;
												}
											}else{
												if(t_1==14){
													if((bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || this.m_but[14]!=0)){
														return 1;
													}else{
														return 0;
													}
												}else{
													if(t_1==15){
														if((bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || this.m_but[15]!=0)){
															return 1;
														}else{
															return 0;
														}
													}else{
														// Back: with g_isOuya 0, Escape, key 192, Delete or
														// Backspace, three joypad buttons, or virtual
														// buttons 16, 17 and 19; with g_isOuya 1 only
														// virtual button 19, which p_OnUpdate fills from
														// joypad button 14.
														if(t_1==99){
															if(bb_.g_isOuya==0){
																if((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || this.m_but[16]!=0 || this.m_but[17]!=0 || this.m_but[19]!=0)){
																	return 1;
																}else{
																	return 0;
																}
															}else{
																if(bb_.g_isOuya==1){
																	return this.m_but[19];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Keyboard-character mode keeps only the arrows, space, enter, Ctrl and Shift on the
			// keyboard; its letters arrive as virtual buttons instead.
			if(bb_.g_iCadeControls==1){
				int t_2=t_fKey;
				if(t_2==0){
					if((bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || this.m_but[0]!=0)){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_2==3){
						if((bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || this.m_but[3]!=0)){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_2==5){
							if((bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || this.m_but[5]!=0)){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_2==8){
								if((bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || this.m_but[8]!=0)){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_2==10){
									if((bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || this.m_but[10]!=0)){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_2==11){
										if((bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || this.m_but[11]!=0)){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_2==12){
											if((bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || this.m_but[12]!=0)){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_2==13){
												if((bb_input.g_JoyDown(3,t_fController)!=0 || this.m_but[13]!=0)){
													return 1;
												}else{
													return 0;
												}
											}else{
												if(t_2==14){
													if((bb_input.g_JoyDown(4,t_fController)!=0 || this.m_but[14]!=0)){
														return 1;
													}else{
														return 0;
													}
												}else{
													if(t_2==15){
														if((bb_input.g_JoyDown(5,t_fController)!=0 || this.m_but[15]!=0)){
															return 1;
														}else{
															return 0;
														}
													}else{
														if(t_2==99){
															if((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || this.m_but[16]!=0 || this.m_but[17]!=0 || this.m_but[19]!=0)){
																return 1;
															}else{
																return 0;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// t_fController -1 skips every joypad test.
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_3=t_fKey;
				if(t_3==0){
					if((bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || this.m_but[0]!=0)){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_3==3){
						if((bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || this.m_but[3]!=0)){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_3==5){
							if((bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || this.m_but[5]!=0)){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_3==8){
								if((bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || this.m_but[8]!=0)){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_3==10){
									if((bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || this.m_but[10]!=0)){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_3==11){
										if((bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || this.m_but[11]!=0)){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_3==12){
											if((bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || this.m_but[12]!=0)){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_3==13){
												if((bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || this.m_but[13]!=0)){
													return 1;
												}else{
													return 0;
												}
											}else{
												if(t_3==14){
													if((bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || this.m_but[14]!=0)){
														return 1;
													}else{
														return 0;
													}
												}else{
													if(t_3==15){
														if((bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || this.m_but[15]!=0)){
															return 1;
														}else{
															return 0;
														}
													}else{
														if(t_3==99){
															if(bb_.g_isOuya==0){
																if((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || this.m_but[16]!=0 || this.m_but[17]!=0 || this.m_but[19]!=0)){
																	return 1;
																}else{
																	return 0;
																}
															}else{
																if(bb_.g_isOuya==1){
																	return this.m_but[19];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				int t_4=t_fKey;
				if(t_4==0){
					if((bb_input.g_KeyDown(38)!=0 || this.m_but[0]!=0)){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_4==3){
						if((bb_input.g_KeyDown(37)!=0 || this.m_but[3]!=0)){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_4==5){
							if((bb_input.g_KeyDown(39)!=0 || this.m_but[5]!=0)){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_4==8){
								if((bb_input.g_KeyDown(40)!=0 || this.m_but[8]!=0)){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_4==10){
									if((bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || this.m_but[10]!=0)){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_4==11){
										if((bb_input.g_KeyDown(17)!=0 || this.m_but[11]!=0)){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_4==12){
											if((bb_input.g_KeyDown(16)!=0 || this.m_but[12]!=0)){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_4==13){
												// In that mode without a controller, the last three
												// action keys come only from the virtual buttons,
												// whose value, possibly 2, is returned as it is.
												return this.m_but[13];
											}else{
												if(t_4==14){
													return this.m_but[14];
												}else{
													if(t_4==15){
														return this.m_but[15];
													}else{
														if(t_4==99){
															if((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || this.m_but[16]!=0 || this.m_but[17]!=0 || this.m_but[19]!=0)){
																return 1;
															}else{
																return 0;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Sum of p_PlayKey over controllers 0..3. Keyboard and virtual buttons are tested for every
	 * controller, so one held key returns 4; callers compare the result with 0.
	 */
	public final int p_PlayKeyAll(int t_fKey,int t_fStick){
		int t_total=0;
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			t_total+=p_PlayKey(t_fKey,t_fStick,t_i);
		}
		return t_total;
	}
	/**
	 * Restores the default draw state: unit scale, no rotation, white, opaque, blend 1.
	 */
	public final int p_ResetDraw(){
		this.m_J_Scale_X=1.0f;
		this.m_J_Scale_Y=1.0f;
		this.m_J_Rot=0.0f;
		this.m_J_R=255.0f;
		this.m_J_G=255.0f;
		this.m_J_B=255.0f;
		this.m_J_A=1.0f;
		this.m_J_Blend=1;
		return 0;
	}
	// -3717 marks an argument that was not given
	public final int p_CLS2D(float t_r,float t_g,float t_b,float t_a){
		// Clip rectangle set to the whole virtual screen.
		this.m_J_ClipA=0.0f;
		this.m_J_ClipB=0.0f;
		this.m_J_ClipC=(float)(bb_.g_jscrw);
		this.m_J_ClipD=(float)(bb_.g_jscrh);
		// -3717 for red keeps the previous clear colour; any other value replaces all four
		// channels.
		if(t_r>-3717.0f){
			this.m_J_CLS_R=t_r;
			this.m_J_CLS_G=t_g;
			this.m_J_CLS_B=t_b;
			this.m_J_CLS_A=t_a;
		}
		// Emptying the queue starts a new frame, so anything queued earlier in this update is
		// discarded.
		p_ResetDraw();
		this.m_sprtup=0;
		return 0;
	}
	/**
	 * Sets the image scale; -3717 for t_fy gives a uniform scale, and any other value, including a
	 * negative one to mirror, sets y on its own.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		this.m_J_Scale_X=t_fx;
		this.m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			this.m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	// Each queued sprite takes 15 floats in m_sprt
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// 37485 is the last start index whose 15 fields fit in the 37500-float buffer; further
		// calls in the same frame are dropped.
		if(this.m_sprtup<=37485){
			this.m_sprt[this.m_sprtup]=(float)(t_fi);
			this.m_sprt[this.m_sprtup+1]=t_fx;
			this.m_sprt[this.m_sprtup+2]=t_fy;
			this.m_sprt[this.m_sprtup+6]=t_ff;
			// Scale, rotation, alpha, colour and blend are copied now, so changing draw state
			// afterwards does not affect this sprite.
			this.m_sprt[this.m_sprtup+4]=this.m_J_Scale_X;
			this.m_sprt[this.m_sprtup+5]=this.m_J_Scale_Y;
			this.m_sprt[this.m_sprtup+3]=this.m_J_Rot;
			this.m_sprt[this.m_sprtup+7]=this.m_J_A;
			this.m_sprt[this.m_sprtup+10]=this.m_J_R;
			this.m_sprt[this.m_sprtup+11]=this.m_J_G;
			this.m_sprt[this.m_sprtup+12]=this.m_J_B;
			this.m_sprt[this.m_sprtup+13]=(float)(this.m_J_Blend);
			this.m_sprtup+=15;
		}
		return 0;
	}
	public final int p_Alpha(float t_fa){
		this.m_J_A=t_fa;
		return 0;
	}
	/**
	 * Sets the tint; alpha changes only when t_fa is above -3717.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		this.m_J_R=t_fr;
		this.m_J_G=t_fg;
		this.m_J_B=t_fb;
		if(t_fa>-3717.0f){
			this.m_J_A=t_fa;
		}
		return 0;
	}
	// Queued like a sprite, with image index -3717 marking a filled rectangle
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(this.m_sprtup<=37485){
			this.m_sprt[this.m_sprtup]=-3717.0f;
			this.m_sprt[this.m_sprtup+1]=t_fx;
			this.m_sprt[this.m_sprtup+2]=t_fy;
			this.m_sprt[this.m_sprtup+6]=0.0f;
			this.m_sprt[this.m_sprtup+4]=t_fw;
			this.m_sprt[this.m_sprtup+5]=t_fh;
			this.m_sprt[this.m_sprtup+3]=this.m_J_Rot;
			this.m_sprt[this.m_sprtup+7]=this.m_J_A;
			this.m_sprt[this.m_sprtup+10]=this.m_J_R;
			this.m_sprt[this.m_sprtup+11]=this.m_J_G;
			this.m_sprt[this.m_sprtup+12]=this.m_J_B;
			this.m_sprt[this.m_sprtup+13]=(float)(this.m_J_Blend);
			this.m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Draws the image and returns 1 when a press is down inside its box: frame size times RetinaD
	 * times current scale, centred on the point. A 128-wide frame at density 2 and scale 1.75
	 * gives 128*0.5*1.75*0.5 = 56 units either side. The test needs m_mdAll, so a held press
	 * reports 1 every frame and callers pair it with m_mdis.
	 */
	public final int p_Button(int t_image,float t_x,float t_y,int t_f){
		p_DrawImg(t_image,t_x,t_y,(float)(t_f));
		this.m_o=0;
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(this.m_tx[t_i]>t_x-this.m_imgd[t_image*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5f){
				if(this.m_tx[t_i]<this.m_imgd[t_image*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5f+t_x){
					if(this.m_ty[t_i]>t_y-this.m_imgd[t_image*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f){
						if(this.m_ty[t_i]<this.m_imgd[t_image*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f+t_y){
							if(this.m_mdAll>0){
								this.m_o=1;
							}
						}
					}
				}
			}
		}
		return this.m_o;
	}
	/**
	 * Plays effect t_sound with the given rate, volume and pan when the sound mode is 1 or 2.
	 * Channel slots are reused round-robin over 0..23 and the slot's previous sound is stopped
	 * first, so a 25th overlapping effect cuts off the first.
	 */
	public final int p_PlaySFX(int t_sound,float t_pitch,float t_volume,float t_p){
		if(this.m_Set[5]==1 || this.m_Set[5]==2){
			this.m_LChan=(this.m_LChan+1)%24;
			if(this.m_LChan<0){
				this.m_LChan=0;
			}
			if(this.m_LChan>31){
				this.m_LChan=0;
			}
			bb_audio.g_StopChannel(this.m_chan[this.m_LChan]);
			bb_audio.g_PlaySound(this.m_sfx[t_sound],this.m_chan[this.m_LChan],0);
			bb_audio.g_SetChannelRate(this.m_chan[this.m_LChan],t_pitch);
			bb_audio.g_SetChannelVolume(this.m_chan[this.m_LChan],t_volume);
			bb_audio.g_SetChannelPan(this.m_chan[this.m_LChan],t_p);
		}
		return 0;
	}
	/**
	 * Queues t_txt glyph by glyph with the active font along the current rotation. A first pass
	 * measures the width, then t_sp and t_lsp shift the start: t_sp 0 starts at x and 1 centres
	 * the line on x; t_lsp 1 keeps y, 0 moves down half a line and 2 up half a line. Each advance
	 * is the font width plus a per-letter tweak, times the x scale.
	 */
	public final int p_Text(float t_x,float t_y,String t_txt,float t_sp,float t_lsp){
		// The added leading space makes the first visible glyph sit one advance after the start
		// point.
		t_txt=" "+t_txt;
		int t_newLineCount=0;
		int t_totalWidth=0;
		// Measures as many glyphs as the original text has: the added space counts and the last
		// character does not.
		for(int t_i=0;t_i<=t_txt.length()-2;t_i=t_i+1){
			int t_char=(int)t_txt.charAt(t_i)-32;
			float t_offset=0.0f;
			// Spacing tweaks by char code minus 32: m and w get 2 extra units, M and W 1, f, i and
			// l 3 fewer, and s, j, k, r, t, n and z 1 fewer.
			if(t_char==77 || t_char==87){
				t_offset=2.0f;
			}
			if(t_char==45 || t_char==55){
				t_offset=1.0f;
			}
			if(t_char==70 || t_char==73 || t_char==76){
				t_offset=-3.0f;
			}
			if(t_char==83 || t_char==74 || t_char==75 || t_char==82 || t_char==84 || t_char==78 || t_char==90){
				t_offset=-1.0f;
			}
			t_totalWidth=(int)((float)t_totalWidth+(float)(this.m_imgd[this.m_J_Font*3]+t_offset)*this.m_J_Scale_X);
		}
		t_lsp=t_lsp-1.0f;
		float t_xPos=t_x+(float)Math.sin((double)((-this.m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)t_totalWidth*(t_sp/2.0f);
		float t_yPos=t_y-(float)Math.cos((double)((-this.m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)t_totalWidth*(t_sp/2.0f);
		t_xPos=t_xPos+(float)Math.sin((double)(-this.m_J_Rot*bb_std_lang.D2R))*(float)(this.m_imgd[this.m_J_Font*3+1]*this.m_J_Scale_Y)*(t_lsp/2.0f);
		t_yPos=t_yPos-(float)Math.cos((double)(-this.m_J_Rot*bb_std_lang.D2R))*(float)(this.m_imgd[this.m_J_Font*3+1]*this.m_J_Scale_Y)*(t_lsp/2.0f);
		float t_startX=t_xPos;
		float t_startY=t_yPos;
		for(int t_i2=0;t_i2<=t_txt.length()-1;t_i2=t_i2+1){
			int t_char=(int)t_txt.charAt(t_i2)-32;
			float t_offset=0.0f;
			if(t_char==77 || t_char==87){
				t_offset=2.0f;
			}
			if(t_char==45 || t_char==55){
				t_offset=1.0f;
			}
			if(t_char==70 || t_char==73 || t_char==76){
				t_offset=-3.0f;
			}
			if(t_char==83 || t_char==74 || t_char==75 || t_char==82 || t_char==84 || t_char==78 || t_char==90){
				t_offset=-1.0f;
			}
			// A literal backslash followed by 'n' starts a new line
			if((int)t_txt.charAt(t_i2)==92 && t_i2+1<t_txt.length() && (int)t_txt.charAt(t_i2+1)==110){
				t_i2+=1;
				t_char=-32;
				t_newLineCount+=1;
				t_xPos=t_startX+(float)Math.sin((double)((-this.m_J_Rot+180.0f)*bb_std_lang.D2R))*((float)(this.m_imgd[this.m_J_Font*3+1]+t_offset)*this.m_J_Scale_Y*(float)(t_newLineCount));
				t_yPos=t_startY-(float)Math.cos((double)((-this.m_J_Rot+180.0f)*bb_std_lang.D2R))*((float)(this.m_imgd[this.m_J_Font*3+1]+t_offset)*this.m_J_Scale_Y*(float)(t_newLineCount));
			}
			// Frames 1..127 are drawn; the space (0) only advances.
			if(t_char>0 && t_char<128){
				p_DrawImg(this.m_J_Font,t_xPos,t_yPos,(float)(t_char));
			}
			// A newline has set t_char to -32, so it neither draws nor advances.
			if(t_char>-32){
				t_xPos=t_xPos+(float)Math.sin((double)((-this.m_J_Rot+90.0f)*bb_std_lang.D2R))*((float)(this.m_imgd[this.m_J_Font*3]+t_offset)*this.m_J_Scale_X);
				t_yPos=t_yPos-(float)Math.cos((double)((-this.m_J_Rot+90.0f)*bb_std_lang.D2R))*((float)(this.m_imgd[this.m_J_Font*3]+t_offset)*this.m_J_Scale_X);
			}
		}
		return 0;
	}
	// Pads the number on the left with the given text to the given number of characters
	public final String p_rstr(int t_r,int t_p,String t_s){
		// Builds t_p+1 copies of t_s, appends the number and keeps the last t_p characters:
		// p_rstr(42,8,"0") gives 00000042. A number longer than t_p keeps only its last t_p
		// characters.
		String t_f=t_s;
		for(this.m_n=1;this.m_n<=t_p;this.m_n=this.m_n+1){
			t_f=t_f+t_s;
		}
		t_f=t_f+String.valueOf(t_r);
		return bb_std_lang.slice(t_f,-t_p);
	}
	/**
	 * Stores the angle negated; the records and p_Text use m_J_Rot as stored.
	 */
	public final int p_SetRot(float t_r2){
		m_J_Rot = -t_r2;
		return 0;
	}
	/**
	 * Title menu for one update: clears to blue, slides the title art in, lists the top and last
	 * scores for the selected type in a sidebar, and shows two entries, play and options, on a
	 * strip that can be dragged, clicked or moved with keys. Starting play sets m_GameMode to 11;
	 * the options entry opens the options panel.
	 */
	public final int p_Menu(){
		p_CLS2D(0.0f, 80.0f, 180.0f, 1.0f);
		// The cast truncates toward zero, so -32 + 0.25 = -31.75 becomes -31: the intro counts up
		// by one per frame and reaches 0 after 32 frames.
		if (m_MenuIn < 0){
			m_MenuIn = (int)(m_MenuIn + 0.25f);
		}
		m_BarWide = 140.0f;
		// Back from the menu calls error("") when g_isOuya is 0 and opens the quit confirmation,
		// mode 4, when it is 1. Both need the latches clear so a held key does not fire again.
		if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && bb_.g_isOuya == 0){
			bb_std_lang.error("");
		}
		if (m_kdis == 0 && m_mdis == 0 && (p_PlayKeyAll(99, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1){
			m_GameMode = 4;
			m_kdis = 1;
			m_mdis = 1;
		}
		p_ResetDraw();
		p_SetSize(1.0f, -3717.0f);
		// Title pieces move with m_MenuIn; as it counts up to 0 they slide into place from above
		// and below.
		p_DrawImg(99, bb_.g_jscrw / 2.0f, bb_.g_jscrh * 0.3f + m_MenuIn * 16, 0.0f);
		p_SetSize(1.0f, -3717.0f);
		p_Alpha(1.0f);
		p_DrawImg(99, bb_.g_jscrw * 0.5f, bb_.g_jscrh * 0.7f - m_MenuIn * 20, 2.0f);
		p_SetSize(1.0f, -3717.0f);
		p_DrawImg(98, bb_.g_jscrw * 0.4f, bb_.g_jscrh * 0.2f + m_MenuIn * 12, 0.0f);
		p_SetCol(0.0f, 0.0f, 0.0f, 0.4f);
		// Sidebar of width m_BarWide at the right edge, pushed right while the intro runs.
		p_Rect(bb_.g_jscrw - m_BarWide - m_MenuIn * 4, 0.0f, m_BarWide, bb_.g_jscrh);
		p_ResetDraw();
		p_SetCol(255.0f, 255.0f, 255.0f, 0.75f);
		p_SetSize(1.0f, -3717.0f);
		p_SetCol(255.0f, 200.0f, 100.0f, 1.0f);
		p_SetSize(1.5f, -3717.0f);
		// The top-ten list for the selected type starts at (type-1)*10; the last-ten list follows
		// 10 entries later.
		m_g = (m_GameType - 1) * 10;
		// Rows that fit: the line height is the font height times the 1.5 scale just set. On a
		// 320-unit virtual height, 320-90-160 = 70 units at 15 per line gives 4 rows, titled Top
		// 4.
		m_t = (int)(m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
		m_s = (int)(bb_.g_jscrh - 90.0f - bb_.g_jscrh / 2.0f);
		// number of score lines that fit into half the screen
		m_l = m_s / m_t;
		if (m_l < 1){
			m_l = 1;
		}
		if (m_l > 10){
			m_l = 10;
		}
		String t_ftxto = "Top " + String.valueOf(m_l);
		if (m_l == 1){
			t_ftxto = "Highscore";
		}
		m_m = 0;
		while (m_m <= (m_l - 1)){
			// Rows are joined with a literal backslash-n, which p_Text turns into line breaks;
			// each score is right-aligned to 11 characters with spaces.
			t_ftxto = t_ftxto + "\\n" + p_rstr(m_High[m_g + m_m],11," ");
			m_m = m_m + 1;
		}
		// The lists hide while a panel is open or the options entry is focused.
		if (m_CreditsOn == 0 && m_BadgesOn == 0 && m_OptionsOn == 0 && m_MenuSelect < 2){
			p_Text(20.0f + (bb_.g_jscrw - m_BarWide - m_MenuIn * 4), 60.0f, t_ftxto, 0.0f, 0.0f);
		}
		p_SetCol(200.0f, 255.0f, 100.0f, 1.0f);
		p_SetSize(1.5f, -3717.0f);
		m_g = m_g + 10;
		t_ftxto = "Last " + String.valueOf(m_l);
		if (m_l == 1){
			t_ftxto = "Last";
		}
		m_m = 0;
		while (m_m <= (m_l - 1)){
			t_ftxto = t_ftxto + "\\n" + p_rstr(m_High[m_g + m_m],11," ");
			m_m = m_m + 1;
		}
		if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0 && m_MenuSelect < 2){
			p_Text(20.0f + (bb_.g_jscrw - m_BarWide - m_MenuIn * 4), 20.0f + bb_.g_jscrh / 2.0f, t_ftxto, 0.0f, 0.0f);
		}
		// Keeps the selection within 1..2.
		if (m_MenuSelect < 1 || m_MenuSelect > 2){
			m_MenuSelect = 1;
		}
		// The options cog spins only while it is focused.
		if (m_MenuSelect == 2){
			m_CogSpin = m_CogSpin + 0.5f;
		}
		// spacing between menu entries
		m_g = 88;
		// Focusing entry 1 sets m_GameType to 1, which also picks the score lists drawn above on
		// the next frame.
		if (m_MenuSelect < 2){
			m_GameType = m_MenuSelect;
		}
		if (m_mdAll == 0){
			m_MenuPush = 0.0f;
		}
		// Momentum moves the aim, the view closes an eighth of the remaining gap per frame, and
		// momentum shrinks to a fifth each frame and is dropped below 3. From 0 toward an aim of
		// -88 the scroll goes -11, then about -20.6.
		m_MenuScrollAim = m_MenuScrollAim + m_MenuAccel;
		m_MenuScroll = m_MenuScroll - (m_MenuScroll - m_MenuScrollAim) / 8.0f;
		if (m_MenuAccel != 0.0f){
			m_MenuAccel = m_MenuAccel * 0.2f;
		}
		if (bb_math.g_Abs2(m_MenuAccel) < 3.0f){
			m_MenuAccel = 0.0f;
		}
		// The strip runs vertically on a portrait screen (m_Orientation 0) and horizontally on a
		// landscape one.
		m_MenuOrientation = 1 - m_Orientation;
		// (m_x, m_y) is where entry 1 sits given the scroll; (m_j, m_k) is the fixed centre slot
		// the entries are measured against.
		m_y = (int) (bb_.g_jscrh * 0.6f + m_MenuScroll);
		m_x = (int) ((bb_.g_jscrw - m_BarWide) / 2.0f);
		m_j = m_x;
		m_k = (int) (bb_.g_jscrh * 0.6f);
		if (m_MenuOrientation == 0){
			m_y = (int) (bb_.g_jscrh * 0.65f);
			m_x = (int) ((bb_.g_jscrw - m_BarWide) * 0.5f + m_MenuScroll);
			m_j = (int) ((bb_.g_jscrw - m_BarWide) * 0.5f);
			m_k = m_y;
		}
		p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		m_b = 0;
		// m_c collects the entry nearest the centre slot and m_d its distance, starting from 1024.
		m_c = -1;
		m_d = 1024;
		if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0){
			m_n = 1;
			while (m_n <= 2){
				if (m_MenuOrientation == 1){
					// An entry scrolled past an edge nudges the aim back 8 units per frame and
					// takes the focus, so the strip cannot be dragged far beyond its ends.
					if (m_n == 1 && m_y > bb_.g_jscrh * 0.75f){
						m_MenuScrollAim = m_MenuScrollAim - 8.0f;
						m_MenuSelect = m_n;
					}
					if (m_n == 2 && m_y < bb_.g_jscrh * 0.45f){
						m_MenuScrollAim = m_MenuScrollAim + 8.0f;
						m_MenuSelect = m_n;
					}
				}
				if (m_MenuOrientation == 0){
					if (m_n == 1 && m_x > (bb_.g_jscrw - m_BarWide) * 0.75f){
						m_MenuScrollAim = m_MenuScrollAim - 8.0f;
						m_MenuSelect = m_n;
					}
					if (m_n == 2 && m_x < bb_.g_jscrw * 0.25f){
						m_MenuScrollAim = m_MenuScrollAim + 8.0f;
						m_MenuSelect = m_n;
					}
				}
				p_SetSize(1.0f, -3717.0f);
				if (m_n == m_MenuSelect){
					p_SetSize(1.75f, -3717.0f);
				}
				p_SetRot(0.0f);
				// distance of this entry from the centre slot
				float dist = (float) Math.sqrt((float)((m_x - m_j)*(m_x - m_j) + (m_y - m_k)*(m_y - m_k)));
				// remember the closest entry
				if (dist < m_d){
					m_d = (int) dist;
					m_c = m_n;
				}
				// Distance fades the entry: 88 units away gives 88/480 = 0.18, so alpha 0.82, and
				// from 240 on the alpha stays at 0.5. The focused entry is drawn opaque.
				dist = dist / 480.0f;
				if (dist < 0.0f){
					dist = 0.0f;
				}
				if (dist > 0.5f){
					dist = 0.5f;
				}
				// Alphas
				dist = 1.0f - dist;
				p_Alpha(dist);
				if (m_MenuSelect == m_n){
					p_Alpha(1.0f);
				}
				// Entry 1 uses frame 0. Entry 2 is drawn as two counter-rotating cog layers,
				// frames 8 and 9, under its button frame 10.
				m_s = m_n - 1;
				if (m_n == 2){
					p_SetRot(0.0f - m_CogSpin * 0.66f);
					p_DrawImg(95, m_x, m_y, 8.0f);
					p_SetRot(m_CogSpin * 0.33f);
					p_DrawImg(95, m_x, m_y, 9.0f);
					m_s = 10;
					p_SetRot(m_CogSpin);
				}
				// A click on an unfocused entry focuses it, scrolls it to the centre slot and sets
				// both latches, so the same press cannot also launch it.
				m_a = p_Button(95, m_x, m_y, m_s);
				if (m_a != 0 && m_mdis == 0 && m_kdis == 0 && m_MenuSelect != m_n){
					m_MenuSelect = m_n;
					m_MenuScrollAim = 0 - (m_n - 1)*m_g;
					m_MenuAccel = 0.0f;
					m_MenuPush = 0.0f;
					m_MenuFocus = m_n;
					m_mdis = 1;
					m_kdis = 1;
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				}
				// play button for the selected game type
				if (m_MenuSelect == m_n && m_n < 2){
					// The start button for the focused play entry is drawn once per frame, guarded
					// by m_b, and its hit is added to m_a so tapping it counts as clicking the
					// entry.
					if (m_b == 0){
						m_b = m_b + 1;
						p_SetSize(3.0f, 2.5f);
						p_SetCol(100.0f, 255.0f, 100.0f, 0.3f);
						m_a = m_a + p_Button(97, bb_.g_jscrw - 70.0f, bb_.g_jscrh - 48.0f - m_MenuIn * 4, 3);
						p_SetSize(1.0f, -3717.0f);
						p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
					}
				}
				// Mouseclick
				if (m_a != 0 && m_mdis == 0 && m_kdis == 0 && m_MenuSelect == m_n){
					// Launch: play selects mode 11 so p_LoadGame runs next update; options opens
					// the options panel on its back row.
					if (m_MenuSelect < 2){
						m_GameType = m_MenuSelect;
						m_GameMode = 11;
						m_mdis = 1;
						m_kdis = 1;
						p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
					}
					if (m_MenuSelect == 2){
						m_mdis = 1;
						m_kdis = 1;
						p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
						m_OptionsOn = 1;
						m_OptionsSelect = 0;
					}
				}
				// The next entry lies m_g units further along the strip.
				if (m_MenuOrientation == 1){
					m_y = m_y + m_g;
				}
				if (m_MenuOrientation == 0){
					m_x = m_x + m_g;
				}
				m_n = m_n + 1;
			}
			// Snapping to the nearest entry is held off while a click or key focus is still
			// scrolling. The check below releases the focus once the scroll is within 32px.
			if (m_c > -1 && m_c != m_MenuSelect && m_MenuFocus == 0){
				m_MenuSelect = m_c;
				p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			}
			if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 32.0f && m_MenuFocus > 0){
				m_MenuFocus = 0;
			}
		}
		// Up or left moves the focus back and down or right forward, one step per press because of
		// m_kdis; the aim jumps so the new entry scrolls to the centre.
		if ((p_PlayKeyAll(0, 1) != 0 || p_PlayKeyAll(3, 1) != 0)  && m_MenuSelect > 1 && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0){
			m_kdis = 1;
			m_MenuSelect = m_MenuSelect - 1;
			m_MenuFocus = m_MenuSelect;
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			m_MenuScrollAim = 0 - (m_MenuSelect - 1)*m_g;
			m_MenuAccel = 0.0f;
			m_MenuPush = 0.0f;
		}
		if ((p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(5, 1) != 0) && m_MenuSelect < 2 && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0){
			m_kdis = 1;
			m_MenuSelect = m_MenuSelect + 1;
			m_MenuFocus = m_MenuSelect;
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			m_MenuScrollAim = 0 - (m_MenuSelect - 1)*m_g;
			m_MenuAccel = 0.0f;
			m_MenuPush = 0.0f;
		}
		// Action keys launch the focused entry the same way a click does.
		if ((p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(16, 1) != 0 || p_PlayKeyAll(17, 1) != 0) && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0){
			if (m_MenuSelect < 2){
				m_GameType = m_MenuSelect;
				m_GameMode = 11;
				m_mdis = 1;
				m_kdis = 1;
				p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
			}
			if (m_MenuSelect == 2){
				m_mdis = 1;
				m_kdis = 1;
				p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
				m_OptionsOn = 1;
				m_OptionsSelect = 0;
			}
		}
		p_ResetDraw();
		p_SetSize(0.5f, -3717.0f);
		// [Credit Button]
		if (m_kdis == 0 && p_PlayKeyAll(15, 1) != 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0){
			m_kdis = 1;
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			m_CreditsOn = 1;
		}
		p_SetSize(0.35f, -3717.0f);
		// The small logo near the top-right corner opens the credits.
		if (p_Button(93, bb_.g_jscrw - 70.0f, m_MenuIn * 4 + 32, 0) != 0 && m_mdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0){
			m_mdis = 1;
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			m_CreditsOn = 1;
		}
		// Dragging the strip: the per-frame pointer movement times 1.5 becomes the push, and once
		// it exceeds 2 units it feeds the momentum and sets m_mdis to 2, so buttons under the
		// finger ignore the rest of the drag.
		if (((m_mdis != 1 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) && m_mdAll > 0)){
			// MouseDown move Scroll
			if (m_MenuOrientation == 1){
				m_MenuPush = (m_my - m_mwy)*1.5f;
			}
			if (m_MenuOrientation == 0){
				m_MenuPush = (m_mx - m_mwx)*1.5f;
			}
			if (m_MenuPush < -2.0f || m_MenuPush > 2.0f){
				m_MenuAccel = m_MenuAccel + m_MenuPush;
				m_mdis = 2;
			}
		}
		return 0;
	}
	public final int p_GC_PostScore(int t_fn, int t_fs){
		return 0;
	}
	public final int p_GC_Badges(){
		return 0;
	}
	/**
	 * Records a finished run: inserts m_Score into the top ten when it beats an entry, pushes it
	 * onto the front of the last-ten list, and saves. p_OnUpdate calls this in mode 2 before
	 * returning to the menu.
	 */
	public final int p_LoadMenu(){
		// insert the score into the local highscores if it ranks
		m_g = (m_GameType - 1) * 10;
		m_u = -1;
		m_n = 0;
		while (m_n <= 9){
			// m_u is the first entry the score strictly beats. With 500, 300, 100, 0... a score of
			// 300 lands at index 2, below the existing 300; the 100 and everything after move down
			// one and the tenth entry falls off.
			if (m_Score > m_High[(m_g + m_n)] && m_u == -1){
				m_u = m_n;
			}
			m_n = m_n + 1;
		}
		// HERE WE SHUFFLE THE LOCAL HS
		if (m_u > -1){
			m_n = 9;
			while ((m_u + 1) <= m_n){
				m_High[(m_g + m_n)] = m_High[(m_g + (m_n - 1))];
				m_n = m_n - 1;
			}
			m_High[(m_g + m_u)] = m_Score;
		}

		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		// the last scores list always takes the new score at the top
		m_g = m_g + 10;
		// Shifts from the bottom up so each entry is copied before it is overwritten; the oldest
		// last score is dropped.
		m_n = 9;
		while (m_n >= 1){
			m_High[m_g + m_n] = m_High[m_g + (m_n - 1)];
			m_n = m_n - 1;
		}
		m_High[m_g] = m_Score;
		p_Save();
		return 0;
	}
	/**
	 * Quit confirmation for mode 4: action key 10 returns to the menu, while keys 11, 12 or back
	 * call error("").
	 */
	public final int p_OuyaQuit(){
		p_CLS2D(180.0f, 180.0f, 180.0f, -1.0f);
		p_SetSize(3.0f, -3717.0f);
		p_DrawImg(91, bb_.g_jscrw / 2.0f, bb_.g_jscrh / 2.0f, 0.0f);
		p_SetSize(2.0f, -3717.0f);
		m_x = (int) (bb_.g_jscrw * 0.65f);
		m_y = (int) (bb_.g_jscrh * 0.3f);
		p_SetSize(3.0f, -3717.0f);
		p_Text(m_x, m_y, "It looks like you're", 1.0f, 1.0f);
		m_y = m_y + 32;
		p_Text(m_x, m_y, "trying to QUIT!", 1.0f, 1.0f);
		m_y = m_y + 36;
		p_SetSize(2.0f, -3717.0f);
		p_Text(m_x, m_y, "Are you absolutely sure", 1.0f, 1.0f);
		m_y = m_y + 20;
		p_Text(m_x, m_y, "you want to quit the game?", 1.0f, 1.0f);
		m_y = m_y + 28;
		p_Text(m_x, m_y, "Isn't this fun?", 1.0f, 1.0f);
		m_y = m_y + 20;
		m_y = m_y + 18;
		p_Text(m_x, m_y, "It'll be a shame to see you go.", 1.0f, 1.0f);
		m_y = m_y + 20;
		m_y = m_y + 18;
		p_Text(m_x, m_y, "Press (A) to Quit", 1.0f, 1.0f);
		m_y = m_y + 20;
		p_Text(m_x, m_y, "or (O) to return to the fun!", 1.0f, 1.0f);
		m_y = m_y + 20;
		// Input is read only once both latches are clear, so the press that opened this screen
		// does not answer it.
		if (m_mdis == 0 && m_kdis == 0){
			if (p_PlayKeyAll(10, 1) != 0){
				m_GameMode = 1;
				m_kdis = 1;
				m_mdis = 1;
			}
			if (p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(99, 1) != 0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	/**
	 * Like p_Rect but queues an ellipse record, code -3716, sized t_fw by t_fh.
	 */
	public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh){
		// queue an oval in the sprite buffer, 15 floats per entry
		if (m_sprtup <= 37485){
			m_sprt[m_sprtup] = -3716.0f;
			m_sprt[m_sprtup + 1] = t_fx;
			m_sprt[m_sprtup + 2] = t_fy;
			m_sprt[m_sprtup + 6] = 0.0f;
			m_sprt[m_sprtup + 4] = t_fw;
			m_sprt[m_sprtup + 5] = t_fh;
			m_sprt[m_sprtup + 3] = m_J_Rot;
			m_sprt[m_sprtup + 7] = m_J_A;
			m_sprt[m_sprtup + 10] = m_J_R;
			m_sprt[m_sprtup + 11] = m_J_G;
			m_sprt[m_sprtup + 12] = m_J_B;
			m_sprt[m_sprtup + 13] = m_J_Blend;
			m_sprtup = m_sprtup + 15;
		}
		return 0;
	}
	/**
	 * Splash screen. Mode 1 is the loading spinner, two trails of eleven dots orbiting opposite
	 * each other; mode 0 shows Click to Start and waits for a click in the middle half of the
	 * screen, which goes to the menu, restarts the loader and sets 60 updates per second.
	 */
	public final int p_WaitStart(int mode){
		p_CLS2D(40.0f, 40.0f, 80.0f, 1.0f);
		// m_u is the shorter side; the orbit radius is a quarter of it.
		m_u = (int) bb_.g_jscrw;
		if (bb_.g_jscrh < bb_.g_jscrw){
			m_u = (int) bb_.g_jscrh;
		}
		// The orbit steps 16 degrees per update, the same as the gap between dots, so the trail
		// advances one dot per frame with alpha rising from 0 to 1 along it.
		m_wr = m_wr + 16;
		if (mode == 1){
			m_n = 0;
			while (m_n <= 10) {
				p_SetCol(250.0f, 250.0f, 250.0f, m_n/10.0f);
				p_Oval(bb_.g_jscrw*0.5f + (float)Math.sin((m_wr + 180 + m_n*16)*bb_std_lang.D2R)*m_u*0.25f, bb_.g_jscrh*0.5f - (float)Math.cos((m_wr + 180 + m_n*16)*bb_std_lang.D2R)*m_u*0.25f, 8.0f, 8.0f);
				m_n = m_n + 1;
			}
		}
		p_SetCol(255.0f, 255.0f, 0.0f, 0.8f);
		p_Oval(bb_.g_jscrw*0.5f, bb_.g_jscrh*0.5f, m_u*0.3f, m_u*0.3f);
		p_SetCol(250.0f, 160.0f, 60.0f, 0.7f);
		p_Rect(0.0f, bb_.g_jscrh*0.4f, bb_.g_jscrw, bb_.g_jscrh*0.2f);
		p_ResetDraw();
		p_DrawImg(93, bb_.g_jscrw*0.5f, bb_.g_jscrh*0.48f, 0.0f);
		if (mode == 1){
			m_n = 0;
			while (m_n <= 10) {
				p_SetCol(50.0f, 50.0f, 50.0f, m_n/10.0f);
				p_Oval(bb_.g_jscrw*0.5f + (float)Math.sin((m_wr + m_n*16)*bb_std_lang.D2R)*m_u*0.25f, bb_.g_jscrh*0.5f - (float)Math.cos((m_wr + m_n*16)*bb_std_lang.D2R)*m_u*0.25f, 8.0f, 8.0f);
				m_n = m_n + 1;
			}
		}
		if (mode == 0){
			p_SetSize(1.0f, -3717.0f);
			p_SetCol(0.0f, 0.0f, 0.0f, 0.2f);
			p_Oval(bb_.g_jscrw*0.5f, bb_.g_jscrh*0.7f, 136.0f, 24.0f);
			p_Oval(bb_.g_jscrw*0.5f, bb_.g_jscrh*0.7f, 132.0f, 20.0f);
			p_Oval(bb_.g_jscrw*0.5f, bb_.g_jscrh*0.7f, 128.0f, 16.0f);
			p_SetSize(2.0f, -3717.0f);
			p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
			p_Text(bb_.g_jscrw*0.5f, bb_.g_jscrh*0.7f, "Click to Start", 1.0f, 1.0f);
		}
		if (mode == 0 && m_mdAll2 > 0 && m_mx > bb_.g_jscrw*0.25f && m_my > bb_.g_jscrh*0.25f && m_mx < bb_.g_jscrw*0.75f && m_my < bb_.g_jscrh*0.75f){
			m_mdis = 1;
			m_GameMode = 1;
			p_Reload();
			bb_app.g_SetUpdateRate(60);
		}
		return 0;
	}
    /**
     * Whole number from t_fa to t_fb inclusive: Rand(0,255) draws from 0 up to 255.99 and floors.
     */
    public final int p_Rand(float t_fa,float t_fb){
        return (int)((float)Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f)));
    }

    /**
     * Moves and queues every star. Each moves by the camera step times its depth, so faint stars
     * drift slower. A star that leaves the screen by more than 16 units plus overscan wraps to the
     * opposite side with a new cross position, depth and frame.
     */
    public final int p_DoStars(float t_movex,float t_movey){
        int t_astar=0;
        p_ResetDraw();
        while(t_astar<=m_MostStars){
            m_Star[t_astar*10+1]+=m_Star[t_astar*10+3]*t_movex;
            m_Star[t_astar*10+2]+=m_Star[t_astar*10+3]*t_movey;
            // The wrap distance is the screen size plus twice the margin, so a star leaving one
            // side reappears just beyond the other.
            if(m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+1]+=bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f);
                m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+1]-=bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f);
                m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(m_Star[t_astar*10+2]<-(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+2]+=bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f);
                m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
                m_Star[t_astar*10+2]-=bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f);
                m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            // Spin accumulates into the angle each frame.
            m_Star[t_astar*10+5]+=m_Star[t_astar*10+6];
            p_Alpha(m_Star[t_astar*10+3]);
            p_SetRot(m_Star[t_astar*10+5]);
            p_DrawImg(96,m_Star[t_astar*10+1],m_Star[t_astar*10+2],m_Star[t_astar*10]);
            t_astar=t_astar+1;
        }
        p_ResetDraw();
        return 0;
    }

    /**
     * Returns the m_Part offset of a free slot (type 0), or -1 when all are taken. The scan does
     * not stop early, so the highest free slot wins: with slots 3 and 7 free it returns 70.
     */
    public final int p_FreeParticle(){
        int t_fn=0;
        int t_fc=-1;
        while(t_fn<=m_MostParticles){
            if(m_Part[t_fn*10]==0.0f){
                t_fc=t_fn*10;
            }
            t_fn=t_fn+1;
        }
        return t_fc;
    }

    /**
     * Spawns a particle with the given speed, a random angle and spin, and life t_flife+1.
     * t_fparam2 is stored as the ink colour and t_fparam as the frame or shown number; nothing
     * happens when no slot is free.
     */
    public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife){
        int t_ff=p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)(t_fType);
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            m_Part[t_ff+3]=t_fgx;
            m_Part[t_ff+4]=t_fgy;
            m_Part[t_ff+5]=(float)(p_Rand(0.0f,360.0f));
            m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
            m_Part[t_ff+7]=(float)(t_flife+1);
            m_Part[t_ff+8]=(float)(t_fparam2);
            m_Part[t_ff+9]=(float)(t_fparam);
        }
        return 0;
    }

    /**
     * Raises the bonus streak by one and adds the new streak to the score, so consecutive bonuses
     * give 1, 2, 3 points and so on. A rising number particle, type 98, shows the award beside the
     * streak counter.
     */
    public final int p_GiveBonus(int t_fScore){
        m_plr[30]+=1.0f;
        int t_fbonusn=(int)(m_plr[30]);
        m_Score+=t_fbonusn;
        p_AddParticle(98,0.75f*bb_.g_jscrw,32.0f,0.0f,3.0f,t_fbonusn,3,0);
        return 0;
    }

    /**
     * 1 when any active touch lies inside the t_fw by t_fh box centred on (t_fx, t_fy).
     */
    public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fn=0;
        int t_fo=0;
        while(t_fn<=9){
            if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fw*0.5f+t_fx && m_ty[t_fn]<t_fh*0.5f+t_fy){
                t_fo=1;
            }
            t_fn=t_fn+1;
        }
        return t_fo;
    }

    /**
     * Shows four targets 96 units up, down, left and right of the screen centre and checks whether
     * the player picks target t_fn (1 up, 2 down, 3 left, 4 right) by touch or key. Returns 1 for
     * the right pick, -1 for a wrong pick or when the timer runs out, 0 while waiting or paused. A
     * wrong pick returns at once, leaving later targets undrawn this frame, and starts 26 frames
     * of red.
     */
    public final int p_RequestButton(int t_fn){
        int t_fout=0;
        float t_fx=0.0f;
        float t_fy=0.0f;
        if(m_Paused==0){
            t_fx=bb_.g_jscrw/2.0f;
            t_fy=bb_.g_jscrh/2.0f-96.0f;
            p_SetCol(255.0f,255.0f,255.0f,0.3f);
            // While the error shows, targets turn red and the bonus streak is cleared.
            if(m_ReqError>0){
                p_SetCol(255.0f,0.0f,0.0f,0.7f);
                m_plr[30]=0.0f;
            }
            // The right target gets a dot orbiting 3 degrees per timer tick; the timer rises by 2
            // per frame to 120, so the dot completes one lap in the 60 frames before the answer
            // times out. The target also blinks on an 800 ms cycle.
            if(t_fn==1 && m_ReqError==0){
                p_SetCol(100.0f,255.0f,100.0f,0.5f);
                p_Oval(t_fx+(float)Math.sin((float)(m_ReqTick*3)*bb_std_lang.D2R)*32.0f,t_fy-(float)Math.cos((float)(m_ReqTick*3)*bb_std_lang.D2R)*32.0f,8.0f,8.0f);
                p_SetCol(255.0f,255.0f,255.0f,0.8f);
                if((bb_app.g_Millisecs()%800)<400){
                    p_SetCol(200.0f,255.0f,180.0f,0.8f);
                }
                // The up target accepts a touch on its 64-unit box, the up key or action key 13 on
                // controller 0.
                if(p_MouseIn_Centered(t_fx,t_fy,64.0f,64.0f)!=0 || p_PlayKey(0,1,0)!=0 || p_PlayKey(13,1,0)!=0){
                    t_fout=1;
                }
            }
            if(t_fn!=1 && m_ReqError==0 && (p_MouseIn_Centered(t_fx,t_fy,64.0f,64.0f)!=0 || p_PlayKey(0,1,0)!=0 || p_PlayKey(13,1,0)!=0)){
                m_ReqError=26;
                p_PlaySFX(3,1.0f,1.0f,0.0f);
                t_fout=-1;
            }else{
                p_Oval(t_fx,t_fy,32.0f,32.0f);
                t_fx=bb_.g_jscrw/2.0f;
                t_fy=bb_.g_jscrh/2.0f+96.0f;
                p_SetCol(255.0f,255.0f,255.0f,0.3f);
                if(m_ReqError>0){
                    p_SetCol(255.0f,0.0f,0.0f,0.7f);
                }
                if(t_fn==2 && m_ReqError==0){
                    p_SetCol(100.0f,255.0f,100.0f,0.5f);
                    p_Oval(t_fx+(float)Math.sin((float)(m_ReqTick*3)*bb_std_lang.D2R)*32.0f,t_fy-(float)Math.cos((float)(m_ReqTick*3)*bb_std_lang.D2R)*32.0f,8.0f,8.0f);
                    p_SetCol(255.0f,255.0f,255.0f,0.8f);
                    if((bb_app.g_Millisecs()%800)<400){
                        p_SetCol(200.0f,255.0f,180.0f,0.8f);
                    }
                    if(p_MouseIn_Centered(t_fx,t_fy,64.0f,64.0f)!=0 || p_PlayKey(8,1,0)!=0 || p_PlayKey(10,1,0)!=0){
                        t_fout=1;
                    }
                }
                if(t_fn!=2 && m_ReqError==0 && (p_MouseIn_Centered(t_fx,t_fy,64.0f,64.0f)!=0 || p_PlayKey(8,1,0)!=0 || p_PlayKey(10,1,0)!=0)){
                    m_ReqError=26;
                    p_PlaySFX(3,1.0f,1.0f,0.0f);
                    t_fout=-1;
                }else{
                    p_Oval(t_fx,t_fy,32.0f,32.0f);
                    t_fx=bb_.g_jscrw/2.0f-96.0f;
                    t_fy=bb_.g_jscrh/2.0f;
                    p_SetCol(255.0f,255.0f,255.0f,0.3f);
                    if(m_ReqError>0){
                        p_SetCol(255.0f,0.0f,0.0f,0.7f);
                    }
                    if(t_fn==3 && m_ReqError==0){
                        p_SetCol(100.0f,255.0f,100.0f,0.5f);
                        p_Oval(t_fx+(float)Math.sin((float)(m_ReqTick*3)*bb_std_lang.D2R)*32.0f,t_fy-(float)Math.cos((float)(m_ReqTick*3)*bb_std_lang.D2R)*32.0f,8.0f,8.0f);
                        p_SetCol(255.0f,255.0f,255.0f,0.8f);
                        if((bb_app.g_Millisecs()%800)<400){
                            p_SetCol(200.0f,255.0f,180.0f,0.8f);
                        }
                        if(p_MouseIn_Centered(t_fx,t_fy,64.0f,64.0f)!=0 || p_PlayKey(3,1,0)!=0 || p_PlayKey(12,1,0)!=0){
                            t_fout=1;
                        }
                    }
                    if(t_fn!=3 && m_ReqError==0 && (p_MouseIn_Centered(t_fx,t_fy,64.0f,64.0f)!=0 || p_PlayKey(3,1,0)!=0 || p_PlayKey(12,1,0)!=0)){
                        m_ReqError=26;
                        p_PlaySFX(3,1.0f,1.0f,0.0f);
                        t_fout=-1;
                    }else{
                        p_Oval(t_fx,t_fy,32.0f,32.0f);
                        t_fx=bb_.g_jscrw/2.0f+96.0f;
                        t_fy=bb_.g_jscrh/2.0f;
                        p_SetCol(255.0f,255.0f,255.0f,0.3f);
                        if(m_ReqError>0){
                            p_SetCol(255.0f,0.0f,0.0f,0.7f);
                        }
                        if(t_fn==4 && m_ReqError==0){
                            p_SetCol(100.0f,255.0f,100.0f,0.5f);
                            p_Oval(t_fx+(float)Math.sin((float)(m_ReqTick*3)*bb_std_lang.D2R)*32.0f,t_fy-(float)Math.cos((float)(m_ReqTick*3)*bb_std_lang.D2R)*32.0f,8.0f,8.0f);
                            p_SetCol(255.0f,255.0f,255.0f,0.8f);
                            if((bb_app.g_Millisecs()%800)<400){
                                p_SetCol(200.0f,255.0f,180.0f,0.8f);
                            }
                            if(p_MouseIn_Centered(t_fx,t_fy,64.0f,64.0f)!=0 || p_PlayKey(5,1,0)!=0 || p_PlayKey(11,1,0)!=0){
                                t_fout=1;
                            }
                        }
                        if(t_fn!=4 && m_ReqError==0 && (p_MouseIn_Centered(t_fx,t_fy,64.0f,64.0f)!=0 || p_PlayKey(5,1,0)!=0 || p_PlayKey(11,1,0)!=0)){
                            m_ReqError=26;
                            p_PlaySFX(3,1.0f,1.0f,0.0f);
                            t_fout=-1;
                        }else{
                            p_Oval(t_fx,t_fy,32.0f,32.0f);
                            p_ResetDraw();
                            // The timeout applies before stage 5 only; in stage 6 p_Game wraps the
                            // timer back before it reaches 120.
                            if(m_ReqTick>119 && m_GameStage<5){
                                p_PlaySFX(3,1.0f,1.0f,0.0f);
                                t_fout=-1;
                            }else{
                                // A right pick plays its sound only when no wrong pick or timeout
                                // happened in this call.
                                if(t_fout>0){
                                    p_PlaySFX(4,1.0f,1.0f,0.0f);
                                }
                            }
                        }
                    }
                }
            }
        }
        return t_fout;
    }

    /**
     * Stops any playing tune, then streams sfx/<t_fname>.ogg when the sound mode is 1 or 3.
     */
    public final int p_PlayTune(String t_fname,int t_floop){
        String t_sfile_mus="sfx/"+t_fname+".ogg";
        if(m_J_MusicPlaying!=0){
            bb_audio.g_StopMusic();
            m_J_MusicPlaying=0;
        }
        if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
            bb_audio.g_PlayMusic(t_sfile_mus,t_floop);
            m_J_MusicPlaying=1;
        }
        return 0;
    }

    /**
     * Throws a particle from (t_fx, t_fy) at an angle in degrees, 0 up and 90 right, and a speed;
     * -3717 picks a random angle or a speed from 3 to 8. Life starts between 0.7 and 1.3, so some
     * stay opaque for up to 30 frames before fading.
     */
    public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
        // -3717 marks "pick a random value"
        if(t_fdirection==-3717.0f){
            t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
        }
        if(t_fpower==-3717.0f){
            t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
        }
        int t_ff=p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)(t_ftype);
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
            m_Part[t_ff+4]=-(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
            m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
            m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
            m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
            m_Part[t_ff+8]=(float)(t_fink);
            m_Part[t_ff+9]=(float)(p_Rand(0.0f,255.0f));
        }
        return 0;
    }

    public final int p_StopTune(){
        bb_audio.g_StopMusic();
        m_J_MusicPlaying=0;
        return 0;
    }

    /**
     * Sets the draw colour from palette entry t_fn (1 red, 2 orange, 3 yellow, 4 green, 5 cyan, 6
     * blue, 7 purple, 8 pink, 9 white, others grey) scaled by t_fd and clamped to 0..255. Ink 3 at
     * strength 1 gives 255, 255, 25.5.
     */
    public final int p_Ink(int t_fn,int t_fd){
        float t_fr=0.0f;
        float t_fg=0.0f;
        float t_fb=0.0f;
        switch(t_fn){
        case 1:
            t_fr=1.0f;
            t_fg=0.1f;
            t_fb=0.1f;
            break;
        case 2:
            t_fr=1.0f;
            t_fg=0.5f;
            t_fb=0.1f;
            break;
        case 3:
            t_fr=1.0f;
            t_fg=1.0f;
            t_fb=0.1f;
            break;
        case 4:
            t_fr=0.1f;
            t_fg=1.0f;
            t_fb=0.1f;
            break;
        case 5:
            t_fr=0.1f;
            t_fg=1.0f;
            t_fb=1.0f;
            break;
        case 6:
            t_fr=0.1f;
            t_fg=0.1f;
            t_fb=1.0f;
            break;
        case 7:
            t_fr=0.5f;
            t_fg=0.1f;
            t_fb=1.0f;
            break;
        case 8:
            t_fr=1.0f;
            t_fg=0.1f;
            t_fb=0.5f;
            break;
        case 9:
            t_fr=1.0f;
            t_fg=1.0f;
            t_fb=1.0f;
            break;
        default:
            t_fr=0.3f;
            t_fg=0.3f;
            t_fb=0.3f;
            break;
        }
        t_fr=(float)(t_fd)*t_fr*255.0f;
        t_fg=(float)(t_fd)*t_fg*255.0f;
        t_fb=(float)(t_fd)*t_fb*255.0f;
        if(t_fr<0.0f){
            t_fr=0.0f;
        }
        if(t_fr>255.0f){
            t_fr=255.0f;
        }
        if(t_fg<0.0f){
            t_fg=0.0f;
        }
        if(t_fg>255.0f){
            t_fg=255.0f;
        }
        if(t_fb<0.0f){
            t_fb=0.0f;
        }
        if(t_fb>255.0f){
            t_fb=255.0f;
        }
        m_J_R=t_fr;
        m_J_G=t_fg;
        m_J_B=t_fb;
        return 0;
    }

    /**
     * Moves, fades and queues every live particle. Types 1 to 9 draw a frame of the parts image at
     * a world position, 99 its number at a world position, and 98 its number in screen space,
     * slowing its rise and growing from size 2 to 5 as it stops. Type 2 also has drag and gravity.
     * Life drops 0.01 per frame, so life 1 lasts 100 frames, and the slot frees when life goes
     * negative.
     */
    public final int p_DoParticles(){
        int t_apart=0;
        p_ResetDraw();
        while(t_apart<=m_MostParticles){
            int t_ff=t_apart*10;
            if(m_Part[t_ff]>0.0f){
                m_Part[t_ff+1]+=m_Part[t_ff+3];
                m_Part[t_ff+2]+=m_Part[t_ff+4];
                m_Part[t_ff+5]+=m_Part[t_ff+6];
                p_SetRot(m_Part[t_ff+5]);
                if(m_Part[t_ff]==99.0f){
                    p_SetRot(0.0f);
                }
                if(m_Part[t_ff]==98.0f){
                    p_SetRot(0.0f);
                    m_Part[t_ff+4]-=0.1f;
                    if(m_Part[t_ff+4]<0.0f){
                        m_Part[t_ff+4]=0.0f;
                    }
                }
                if(m_Part[t_ff]==2.0f){
                    m_Part[t_ff+3]*=0.95f;
                    m_Part[t_ff+4]+=0.2f;
                }
                p_Alpha(m_Part[t_ff+7]);
                if(m_Part[t_ff+7]>1.0f){
                    p_Alpha(1.0f);
                }
                p_SetSize(1.0f,-3717.0f);
                m_J_R=255.0f;
                m_J_G=255.0f;
                m_J_B=255.0f;
                // Colour is reset to white and then set from the particle's ink at full strength.
                p_Ink((int)(m_Part[t_ff+8]),1);
                if(m_Part[t_ff]>0.0f && m_Part[t_ff]<10.0f){
                    p_DrawImg(96,m_Part[t_ff+1]-m_scrx,m_Part[t_ff+2]-m_scry,m_Part[t_ff+9]);
                }
                if(m_Part[t_ff]==99.0f){
                    p_SetSize(3.0f,-3717.0f);
                    p_Text(m_Part[t_ff+1]-m_scrx,m_Part[t_ff+2]-m_scry,String.valueOf((int)(m_Part[t_ff+9])),1.0f,1.0f);
                }
                if(m_Part[t_ff]==98.0f){
                    p_SetSize(5.0f-m_Part[t_ff+4],-3717.0f);
                    p_Text(m_Part[t_ff+1],m_Part[t_ff+2],String.valueOf((int)(m_Part[t_ff+9])),1.0f,1.0f);
                }
                m_Part[t_ff+7]-=0.01f;
                if(m_Part[t_ff+7]<0.0f){
                    m_Part[t_ff]=0.0f;
                }
            }
            t_apart=t_apart+1;
        }
        p_ResetDraw();
        return 0;
    }
// Per-frame game update and drawing: stage handling, player movement, scrolling and score display.
	// FUNCTION GAME
	public final int p_Game(){
		// One game frame: eases the camera, draws sky and stars, reads the single action input,
		// then runs the current stage's movement, collisions and drawing. Stages hand over by
		// changing m_GameStage and rewriting m_grid for the next section, and the blocks below run
		// in order, so a stage change can take effect in the same frame. Ends with particles,
		// score, streak and the answer timer.
		p_CLS2D(0.0f,0.0f,0.0f,1.0f);
		// The camera closes a sixteenth of the gap to its aim each frame; the step is passed to
		// p_DoStars negated so the stars scroll with the scene.
		float dx=-((m_scrx-m_aimx)/16.0f);
		float dy=-((m_scry-m_aimy)/16.0f);
		m_scrx+=dx;
		m_scry+=dy;
		
		
		//SKY
		if(m_GameStage<3){
		// 33 colour bands, each 1/28 of the height plus margin, darkening downward, shown before
		// the ride.
		m_d=(int)((bb_.g_jscrh+bb_.g_overscan*6.0f)/28.0f);
		for(m_y=0;m_y<=32;m_y+=1){
		p_SetCol(0.0f,200-m_y*4,255-m_y*2,-3717.0f);
		p_Rect(-(bb_.g_overscan*3.0f),-(bb_.g_overscan*3.0f)+m_y*m_d-m_scry,bb_.g_jscrw+bb_.g_overscan*6.0f,(float)(m_d+1));
		}
		}		
		
		p_DoStars(-dx,-dy);
		p_ResetDraw();
		
		// m_a is 1 when any direction or action key on controller 0 or the pointer is down, forced
		// to 0 while paused or ended. plr[10] clears when nothing is pressed, so each stage acts
		// on a new press only.
		m_a=0;
		if(p_PlayKey(0,1,0)!=0 || p_PlayKey(3,1,0)!=0 || p_PlayKey(5,1,0)!=0 || p_PlayKey(8,1,0)!=0 ||p_PlayKey(10,1,0)!=0 ||p_PlayKey(11,1,0)!=0 ||p_PlayKey(12,1,0)!=0 || m_mdAll>0){
		m_a=1;
		}
		if(m_Paused!=0 || m_EndofGame!=0){
		m_a=0;	
		
		}
		if(m_a==0){
		this.m_plr[(10)]=0.0f;
		}
		
		//draw starting man		
		if(m_GameStage==0 || m_GameStage==1 || m_GameStage==2){			
			this.p_SetSize(2.0f,-3717.0f);	
			if(m_GameStage==0){			
				// Walls section: the camera keeps the player a quarter of the way across. The
				// player moves right 4 units per frame, gravity adds 0.5 to the fall speed up to
				// 12, and y stays 32 units inside the screen.
				m_aimx=this.m_plr[(1)]-bb_.g_jscrw*0.25f;
				m_aimy=0.0f;
				if(m_Paused==0 && m_EndofGame==0)
				{
				if(m_GameStage==0){
				this.m_plr[(1)]=this.m_plr[(1)]+4.0f;
				// Half the vertical speed is applied, so a flap of -16 lifts 8 units on its first
				// frame.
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
				
				
				// Flap animation: plr[11] counts 1..14 after each flap, showing frames 1 to 5
				// through plr[11]/3+1, then resets to 0.
				if(this.m_plr[(11)]<15.0f && this.m_plr[(11)]>0.0f){
				this.m_plr[(11)]=this.m_plr[(11)]+1.0f;
				}
				if(this.m_plr[(11)]>14.0f){
				this.m_plr[(11)]=0.0f;
				}
				}
				}
				p_DrawImg(1,this.m_plr[(1)]-m_scrx,this.m_plr[(2)]-m_scry,this.m_plr[(11)]/3.0f+1.0f);
				// Sets the hover time used once the player crashes.
				this.m_plr[(12)]=30.0f;
				if(m_a==1 && this.m_plr[(10)]==0.0f){
				this.m_plr[(10)]=1.0f;
				this.m_plr[(11)]=1.0f;
				this.m_plr[(4)]=-16.0f;
				p_PlaySFX(5,1.0f,1.0f,0.0f);
				}								
			}
			if(m_GameStage==1){	
				// After a crash the player hangs still for plr[12] frames, then falls with gravity
				// 0.25 up to 24 units per frame; once low on screen the camera follows.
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
			// Wall m_x stands at world x (m_x+2)*400 with its gap centre m_grid[m_x] percent down
			// the screen. The upper and lower columns start 96 units from that centre, leaving a
			// 192-unit gap.
			float dy2=this.m_grid[(m_x)]/100.0f*bb_.g_jscrh-m_scry;
			float dx2=(this.m_x+2)*400-m_scrx;
			this.p_SetSize(2.0f,-3717.0f);
			
			if(dx2>-128.0f && dx2<bb_.g_jscrw+128.0f){
			// Passing a wall by 48 units awards one bonus; plr[14] holds the last wall counted.
			if(dx2<this.m_plr[(1)]-m_scrx-48.0f && this.m_plr[(14)]<this.m_x){
			this.m_plr[(14)]=(float)this.m_x;
			this.p_GiveBonus(0);
			}
			
			if(this.m_x<10){
			p_DrawImg(1,dx2,96.0f+dy2,24.0f);
			// Touching any piece, within 32 units vertically and 48 horizontally, during stage 0
			// ends the flight with stage 1.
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
			// The negative y scale mirrors the pieces of the upper column.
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
			
			// The tenth wall is a full column of 17 pieces with no gap.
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
		// Bars section: ten bars 256 units apart, starting two screen heights down. m_p records
		// whether the player stands on a bar this frame.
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
			
			// The player lands on bar m_y when falling onto it while fewer than m_y bars are done;
			// landing snaps onto the bar and stops fall and spin.
			if(this.m_plr[(2)]-m_scry>dy2-32.0f && this.m_plr[(13)]<(float)(m_y)){
				this.m_p=1;			
				if(this.m_plr[(4)]>1.0f){
				p_PlaySFX(2,1.0f,1.0f,0.0f);	
				}
				this.m_plr[(2)]=dy2-32.0f+m_scry;
				this.m_plr[(4)]=0.0f;
				this.m_plr[(6)]=0.0f;
				
				
				
				// The answer for bar m_y is the direction in m_grid[m_y+10]. A wrong pick or
				// timeout drops the player through with a random spin and clears the streak; a
				// right pick bounces the player up at 8 units per frame and gives a bonus. Either
				// way plr[13] counts the bar as done.
				if(p_RequestButton((int)(this.m_grid[(m_y+10)]))<0 && m_GameStage<3){
				
					this.m_plr[(10)]=1.0f;
					this.m_plr[(13)]=this.m_plr[(13)]+1.0f;
					this.m_plr[(4)]=0.0f;
					this.m_plr[(6)]=bb_random.g_Rnd2(-4.0f,4.0f);
					this.m_plr[(30)]=0.0f;								
				
					
									
					// After the tenth bar the ride begins: the water line is set two screen
					// heights below and the heads are generated.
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
						m_x-=m_d*96;//distance between wall
					}							
				}									
				}
			
				
				
				
				// A right pick counts once per press, when plr[10] is 0.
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
		// Leaving every bar resets the answer timer.
		if(this.m_p==0){
		this.m_ReqTick=0;
		}
		}
		
		
		//draw snake
		if(m_GameStage==3 || m_GameStage==4 || m_GameStage==5){
		// Ride stages: the camera keeps the player 62.5% across, 75% once riding. plr[3] moves the
		// player and is lowered by 0.05 per frame once riding, so the ride heads left.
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
		// Gravity 0.2 up to 8 units per frame.
		this.m_plr[(4)]=this.m_plr[(4)]+0.2f;
		if(this.m_plr[(4)]>8.0f){
		this.m_plr[(4)]=8.0f;
		}
		this.m_plr[(2)]=this.m_plr[(2)]+this.m_plr[(4)];
		}
		
		this.p_ResetDraw();
		this.p_SetSize(2.0f,-3717.0f);		
		this.p_SetRot(this.m_plr[(5)]);
		
		// While sliding down, the ride-in countdown is held at 45 and the jump reset.
		if(m_GameStage==3){
		p_DrawImg(1,this.m_plr[(1)]-m_scrx,this.m_plr[(2)]-m_scry,1.0f);		
		this.m_plr[(21)]=45.0f;
		this.m_plr[(22)]=0.0f;//default
		this.m_plr[(24)]=0.0f;//default
		}
		
		// The player sinks onto the mount by min(countdown, 16) units; when the countdown ends the
		// ride speeds up leftward by 0.05 per frame.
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
		// The speed cap grows with the streak: a streak of 5 allows 3.5 + 0.5 = 4 units per frame.
		this.m_plr[(35)]=3.5f+this.m_plr[(30)]*0.1f;
		if(this.m_plr[(3)]<-this.m_plr[(35)]){
		this.m_plr[(3)]=-this.m_plr[(35)];
		}
		
		
		//draw boss and water
		this.p_ResetDraw();
		this.p_SetRot(0.0f);
		this.p_SetSize(2.0f,-3717.0f);
		
		// The tune starts once, 128 units before the player reaches the water.
		if(this.m_plr[(2)]>this.m_plr[(20)]+this.m_plr[(22)]-128.0f && this.m_plr[(26)]==0.0f){
		this.m_plr[(26)]=1.0f;
		this.p_PlayTune("Normality",0);
		}
		
		// At the water line, raised by any jump, the player is held there and the ride begins.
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
		// Water band 32 units below the line.
		this.p_Rect(-bb_.g_overscan*4.0f,this.m_plr[(20)]-m_scry+32.0f,bb_.g_jscrw+bb_.g_overscan*8.0f,32.0f);
		
		
		//water stage
		if(m_GameStage==4){
			// Jump from the surface: speed -10 and gravity 0.5. The first step is -9.5, the height
			// peaks near 95 units after 19 frames and returns about 20 frames later, where plr[22]
			// is held at 0.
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
		// Before the ride plr[14] stays above every head index, so the first head passed counts.
		this.m_plr[(14)]=10000.0f;
		}
		
		
		
		
		//snake jaws
		this.p_ResetDraw();
		this.p_SetSize(2.0f,-3717.0f);
		
		
		// Only heads 900 to 999 are shown and tested.
		for(this.m_n=900;this.m_n<=999;this.m_n=this.m_n+1){
			float dx2=this.m_grid[(this.m_n)]-m_scrx;
			// A head's y is the water line raised 28 units per kind; the rest point sits on the
			// line.
			float dy2=this.m_plr[(20)]-this.m_grid[(this.m_n+1000)]*28.0f-m_scry;
			
			
			//rest point
			if(this.m_grid[(this.m_n+1000)]==6.0f){
			dy2=this.m_plr[(20)]-m_scry;
			}
			
			
			this.p_SetRot(0.0f);
			m_s=27;
			// Raised heads use frame 28 and spin with m_GameTime; low heads and the rest point use
			// 27; collected heads (-1) are not drawn.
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
				// Passing a low head by 32 units gives one bonus and lowers plr[14] to its index.
				if(this.m_plr[(1)]<this.m_grid[(this.m_n)]-32.0f){
				this.m_plr[(14)]=(float)this.m_n;
				this.p_GiveBonus(this.m_GameTime);
				}
			}
			
			if(bb_math.g_Abs2(this.m_grid[(this.m_n)]-this.m_plr[(1)])<40.0f){
				// Reaching a low head without being more than 8 units above the surface, or
				// reaching the rest point, ends the ride as stage 5 with a splash; only the low
				// head clears the streak.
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
				// A raised head within 40 units of the player is collected: marked -1, bonus and
				// sound.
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
		

		// Thrown off, the player turns until facing 90 degrees.
		if(m_GameStage==5 && this.m_plr[(5)]>90.0f){
		this.m_plr[(5)]=90.0f;
		}
		
		
		//land
		if(this.m_plr[(2)]>this.m_plr[(20)]+(bb_.g_jscrh+64.0f)){
			// Once the player falls a screen below the water, the balls stage is set up: ten balls
			// swinging with radius 160 around the player's x, each with a random angle, a spin of
			// 1 to 3 and an answer 1..4. The first ball is fixed under the centre.
			m_GameStage=6;
			for(this.m_n=1;this.m_n<=10;this.m_n=this.m_n+1){
			this.m_grid[(this.m_n)]=bb_random.g_Rnd2(0.0f,360.0f);
			this.m_grid[(this.m_n+100)]=bb_random.g_Rnd2(1.0f,3.0f);//rotation speed
			this.m_grid[(this.m_n+200)]=(float)Math.floor(bb_random.g_Rnd2(1.0f,4.9f));
			// Balls 9 and 10 get 1 or 2 only, so after the int cast their answer is up or down.
			if(this.m_n>8 && this.m_grid[(this.m_n+200)]>2.0f){
			this.m_grid[(this.m_n+200)]=bb_random.g_Rnd2(1.0f,2.9f);
			}
			this.m_grid[(this.m_n+300)]=0.0f;//state
			}
			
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
		// Balls stage: the player turns upright, falls with gravity 0.75 up to 8, and the camera
		// centres horizontally.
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
			// Ball m_n swings by sin(angle)*160 about the centre and sits 128 units below the
			// previous one.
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
			
			// Catching a ball, within 24 units and not yet passed, pins the player to it and stops
			// its swing. The first catch of each ball counts it in plr[25] and gives a bonus. Any
			// answer, right or wrong, moves plr[13] past this ball, so the player drops toward the
			// next.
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
			// The floor lies a screen below the last ball.
			this.m_plr[(31)]=m_y+m_scry+bb_.g_jscrh;
			}
			
			// Falling past the floor starts the pillars: 91 pillars 160 units apart from half a
			// screen to the right. Later pillars move faster, speed 1 up to (e+10)/10 plus 1 for
			// each of 50, 60, 70 and 80 that e exceeds, with random start offsets.
			if(this.m_n==10 && this.m_plr[(2)]>m_y+m_scry+bb_.g_jscrh){
			m_GameStage=7;
			p_PlaySFX(2,1.0f,1.0f,0.0f);
			
			m_x=(int)(this.m_plr[(1)]+bb_.g_jscrw/2.0f);
			
			this.m_plr[(13)]=-1.0f;
			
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
		
		// Pillars stage: the player walks right along the floor while input is held.
		m_aimy=this.m_plr[(2)]-bb_.g_jscrh*0.7f;
		m_aimx=this.m_plr[(1)]-bb_.g_jscrw*0.3f;
		
		for(this.m_n=0;this.m_n<=90;this.m_n=this.m_n+1){
		m_x=(int)(this.m_grid[(this.m_n)]-m_scrx);
		m_h=(int)(this.m_grid[(this.m_n+200)]*2.0f);
		// State -1 lowers the offset until it passes -160, then state 8 raises it eight times as
		// fast until it passes 100. Only negative offsets lift the pillar, because m_h is clamped
		// to 0 or below. The offsets hold still while the game is paused.
		if(m_Paused==0){
		this.m_grid[(this.m_n+200)]=this.m_grid[(this.m_n+200)]+this.m_grid[(this.m_n+100)]*this.m_grid[(this.m_n+300)];
		}
		
		if(this.m_grid[(this.m_n+200)]<-160.0f){
		this.m_grid[(this.m_n+300)]=8.0f;
		}
		if(m_h>0){
		m_h=0;
		}
		
		
		// A pillar's top is 100 units above the floor plus the lift m_h; at m_h 0 it reaches down
		// past the player.
		m_y=(int)(this.m_plr[(31)]+(float)m_h-100.0f-m_scry);
		
		// Walking 80 units past a pillar gives a bonus; passing the last one, 90, ends the game.
		if(this.m_plr[(1)]>this.m_grid[(this.m_n)]+20.0f*4.0f && this.m_plr[(13)]<this.m_n){
		this.p_GiveBonus(0);
		this.m_plr[(13)]=(float)this.m_n;
		if(this.m_n==90){
		this.m_EndofGame=1;
		}
		}
		
		// A pillar still low, m_h above -20 meaning an offset above -10, while lifting holds the
		// player 24 units before it.
		if(bb_math.g_Abs2(this.m_grid[(this.m_n)]+32.0f-this.m_plr[(1)])<58.0f && this.m_grid[(this.m_n+300)]<0.0f && m_h>-20 && this.m_EndofGame==0){
		this.m_plr[(1)]=this.m_grid[(this.m_n)]-24.0f;
		}
		
		// A low pillar while dropping, state 8, hits the player and ends the game, stopping the
		// tune once.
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
		
		// The player's y stays on the floor for the whole stage.
		this.m_plr[(2)]=this.m_plr[(31)];
		
		//draw player
		this.p_ResetDraw();
		
		this.p_SetSize(2.0f,-3717.0f);		
		
		// Walk frames 9 and 10 alternate every 300 ms; frame 11 shows for walk steps 2 to 5.
		m_s=9;
		if(bb_app.g_Millisecs()%600<300){
		m_s=10;
		}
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
		
		// The shown score moves a sixth of the gap per frame in whole units and snaps when within
		// 6: from 0 toward 60 it shows 10, then 18.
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
		if(m_s<0){
		m_s=0;
		}		
		p_Text(0.75f*bb_.g_jscrw,32.0f,String.valueOf(m_s),1.0f,1.0f);	
		}
		
		
		
		// The error display counts down; the answer timer runs to 120, and in the balls stage it
		// wraps to 0 instead of timing out.
		if(this.m_ReqError>0){
		this.m_ReqError-=1;
		}
		if(this.m_ReqTick<120){
		this.m_ReqTick+=2;
		}
		if(this.m_ReqTick>118 && m_GameStage==6){
		this.m_ReqTick-=120;
		}		
		
		
		return 0;
	}
    /**
     * Draws and runs the pause panel for one update. m_PausedIn slides the panel 24 units per
     * frame toward mid-screen (m_PausedMove 1) or back above the top (-1), unpausing once it is
     * above -32. m_PausedMenu is the key focus: 0 resume, -1 quit, 1 options. The overscan slider
     * appears when g_isOuya is 1.
     */
    public final int p_PauseMenu(){
        p_ResetDraw();
        // The dim backdrop grows with the panel's distance from the top, reaching alpha 0.625 at
        // mid-screen.
        p_SetCol(.0f,.0f,.0f,(float)bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
        p_Rect(.0f,.0f,bb_.g_jscrw,bb_.g_jscrh);
        if(m_PausedMove==1 && (float)m_PausedIn<bb_.g_jscrh/2.0f){
            m_PausedIn+=24;
        }
        if(m_PausedMove==-1 && m_PausedIn>-64){
            m_PausedIn-=24;
        }
        if(m_PausedMove==-1 && m_PausedIn<-32){
            m_Paused=0;
        }
        p_ResetDraw();
        if(m_Orientation==1){
            p_SetCol(255.0f,255.0f,10.0f,0.6f);
            p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-64),256.0f,8.0f);
            p_SetCol(255.0f,150.0f,10.0f,0.7f);
            p_Rect(bb_.g_jscrw/2.0f-140.0f,(float)(m_PausedIn-52),280.0f,104.0f);
            p_SetCol(10.0f,150.0f,255.0f,0.6f);
            p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn+56),256.0f,8.0f);
        }
        if(m_Orientation==0){
            p_SetCol(255.0f,255.0f,10.0f,0.6f);
            p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn-92),192.0f,8.0f);
            p_SetCol(255.0f,150.0f,10.0f,0.7f);
            p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-80),256.0f,160.0f);
            p_SetCol(10.0f,150.0f,255.0f,0.6f);
            p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn+84),192.0f,8.0f);
        }
        if(bb_.g_isOuya==1){
            p_ResetDraw();
            p_SetSize(2.0f,-3717.0f);
            p_Text(bb_.g_jscrw/2.0f,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0f,1.0f);
            p_SetCol(0.0f,128.0f,255.0f,0.5f);
            p_SetSize(1.0f,-3717.0f);
            p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
            p_SetCol(255.0f,255.0f,0.0f,0.75f);
            p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)m_Set[14]*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
            if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
                m_mdis=1;
                p_PlaySFX(98,1.0f,1.0f,0.0f);
                // Clicking the slider toggles: an overscan above 1 becomes 1, but one below 32
                // then becomes 96, so 16 goes to 96 and 64 to 1.
                if(bb_.g_overscan>1.0f){
                    m_Set[14]=1;
                }
                if(bb_.g_overscan<32.0f){
                    m_Set[14]=96;
                }
            }
            // Keys 14 and 15 step 16 pixels; the result is clamped to 1..96 and applied at once.
            // The knob moves 2.67 units per pixel, so 96 sits at the end of the 256-unit bar.
            if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
                m_Set[14]=m_Set[14]-16;
                m_kdis=1;
            }
            if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
                m_Set[14]=m_Set[14]+16;
                m_kdis=1;
            }
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan=(float)m_Set[14];
        }
        p_SetSize(2.0f,-3717.0f);
        p_SetCol(50.0f,50.0f,250.0f,1.0f);
        // The central button resumes by starting the slide-out.
        if(p_Button(97,bb_.g_jscrw/2.0f,(float)m_PausedIn,3)!=0 && m_mdis==0){
            m_Paused=1;
            m_PausedMove=-1;
            m_mdis=1;
            p_PlaySFX(98,1.0f,0.5f,0.0f);
        }
        // Key focus 0 is the resume button: action resumes, left or up moves to quit, right to
        // options.
        if(m_PausedMenu==0){
            p_SetSize(2.5f,-3717.0f);
            p_SetCol(255.0f,255.0f,100.0f,1.0f);
            p_DrawImg(97,bb_.g_jscrw/2.0f,(float)m_PausedIn,6.0f);
            if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
                m_Paused=1;
                m_PausedMove=-1;
                m_kdis=1;
                p_PlaySFX(98,1.0f,0.5f,0.0f);
            }
            if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && m_kdis==0){
                m_PausedMenu=-1;
                m_kdis=1;
                p_PlaySFX(98,0.8f,0.5f,0.0f);
            }
            if(p_PlayKeyAll(5,1)!=0 && m_kdis==0){
                m_PausedMenu=1;
                m_kdis=1;
                p_PlaySFX(98,1.2f,0.5f,0.0f);
            }
        }
        p_SetSize(2.0f,-3717.0f);
        p_SetCol(255.0f,50.0f,50.0f,1.0f);
        m_x=(int)(bb_.g_jscrw/2.0f-140.0f);
        m_y=m_PausedIn-64;
        if(m_Orientation==0){
            m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
            m_y=m_PausedIn-96;
        }
        // The quit button ends the run: unpaused, panel parked, and m_EndofGame set so p_GameOver
        // runs.
        if(p_Button(97,(float)m_x,(float)m_y,1)!=0 && m_mdis==0){
            m_Paused=0;
            m_PausedMove=-1;
            m_PausedIn=-64;
            m_EndofGame=1;
            m_mdis=1;
            p_PlaySFX(98,0.5f,0.5f,0.0f);
        }
        if(m_PausedMenu==-1){
            p_SetSize(2.5f,-3717.0f);
            p_SetCol(255.0f,255.0f,100.0f,1.0f);
            p_DrawImg(97,(float)m_x,(float)m_y,6.0f);
            if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
                m_Paused=0;
                m_PausedMove=-1;
                m_PausedIn=-64;
                m_EndofGame=1;
                m_mdis=1;
                m_kdis=1;
                p_PlaySFX(98,0.5f,0.5f,0.0f);
            }
            if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
                m_PausedMenu=0;
                m_kdis=1;
                p_PlaySFX(98,0.8f,0.5f,0.0f);
            }
        }
        p_SetSize(1.0f,-3717.0f);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_x=(int)(bb_.g_jscrw/2.0f+140.0f);
        m_y=m_PausedIn-64;
        if(m_Orientation==0){
            m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
            m_y=m_PausedIn-96;
        }
        // The cog here turns only while the options panel is closed.
        if(m_OptionsOn==0){
            m_CogSpin+=0.2f;
        }
        p_SetRot(0.0f-m_CogSpin*0.66f);
        p_DrawImg(95,(float)m_x,(float)m_y,8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95,(float)m_x,(float)m_y,9.0f);
        p_SetRot(m_CogSpin);
        if(p_Button(95,(float)m_x,(float)m_y,10)!=0 && m_mdis==0){
            m_OptionsOn=1;
            m_mdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        if(m_PausedMenu==1){
            p_SetSize(2.5f,-3717.0f);
            p_SetCol(255.0f,255.0f,100.0f,1.0f);
            p_DrawImg(97,(float)m_x,(float)m_y,6.0f);
            if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
                m_OptionsOn=1;
                m_kdis=1;
                p_PlaySFX(98,1.0f,0.5f,0.0f);
            }
            if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
                m_PausedMenu=0;
                m_kdis=1;
                p_PlaySFX(98,0.8f,0.5f,0.0f);
            }
        }
        // Back closes the panel.
        if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
            m_kdis=1;
            m_Paused=1;
            m_PausedMove=-1;
            p_PlaySFX(98,1.0f,0.5f,0.0f);
        }
        return 0;
    }
    /**
     * In-game overlay run after p_Game: resets the menu intro for the return, opens the pause
     * panel on back or the corner button, and runs the panel while paused.
     */
    public final int p_InGame(){
        p_ResetDraw();
        m_MenuIn=-32;
        if(((p_PlayKeyAll(99,1)!=0 || (p_PlayKeyAll(13,1)!=0) && bb_.g_isOuya==3 && m_GameStage!=1 && m_GameStage!=2 && m_GameStage!=6)) && m_Paused==0 && m_kdis==0){
            m_kdis=1;
            m_Paused=1;
            m_PausedMove=1;
            m_PausedMenu=0;
            p_PlaySFX(98,1.0f,0.5f,0.0f);
        }
        // Corner pause button, hidden in screenshot mode.
        if(m_ScreenshotMode==0 && p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
            m_Paused=1;
            m_PausedMove=1;
            m_mdis=1;
            m_PausedMenu=0;
            p_PlaySFX(98,1.0f,0.5f,0.0f);
        }
        if(m_Paused==1){
            p_PauseMenu();
        }
        return 0;
    }
    /**
     * Places every star at a random position, depth, frame, angle and spin; t_newfigure from 1 to
     * 499 also sets the last star index used.
     */
    public final int p_ResetStars(int t_newfigure){
        int t_astar=0;
        if(t_newfigure>0 && t_newfigure<500){
            m_MostStars=t_newfigure;
        }
        while(t_astar<=m_MostStars){
            m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
            m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
            m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
            m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
            m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
            m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
            t_astar+=1;
        }
        return 0;
    }
    /**
     * Frees every particle slot by zeroing its type; t_newfigure from 1 to 499 sets the last slot
     * index.
     */
    public final int p_ResetParticles(int t_newfigure){
        int t_apart=0;
        if(t_newfigure>0 && t_newfigure<500){
            m_MostParticles=t_newfigure;
        }
        while(t_apart<=m_MostParticles){
            m_Part[t_apart*10]=0.0f;
            t_apart+=1;
        }
        return 0;
    }
    /**
     * Zeroes plr[0..499].
     */
    public final int p_ResetPlayers(){
        m_n=0;
        while(m_n<=499){
            m_plr[m_n]=0.0f;
            m_n+=1;
        }
        return 0;
    }
    /**
     * Starts a new run: clears the run state, starts the type's tune, resets stars, particles and
     * player data, and builds the walls and bars. Setting m_GameMode to 10 makes p_Game run from
     * the next update.
     */
    public final int p_LoadGame(){
        m_Paused=0;
        m_Score=0;
        m_EndofGame=0;
        m_Ending=0;
        m_GameMode=10;
        m_ReqError=0;
        m_GameStage=0;
        m_scrx=.0f;
        m_scry=.0f;
        m_aimx=.0f;
        m_aimy=.0f;
        if(bb_.g_HasMusic==1){
            if(m_GameType==1){
                m_MusicPlayer.p_JM_StartTune("Sheep Goes Left/Tune_12",37171650,100);
            }
            if(m_GameType==2){
                m_MusicPlayer.p_JM_StartTune("Retro/Manic Miner",37171650,100);
            }
            if(m_GameType==3){
                m_MusicPlayer.p_JM_StartTune("Retro/MarioEsque",37171650,100);
            }
        }
        p_ResetStars(100);
        p_ResetParticles(250);
        p_ResetPlayers();
        // Four player slots at plr[100], [200], [300] and [400] get a flag, x 128 and y at fifths
        // of the height.
        m_n=1;
        while(m_n<=4){
            m_plr[m_n*100]=1.0f;
            m_plr[m_n*100+1]=128.0f;
            m_plr[m_n*100+2]=(bb_.g_jscrh/5.0f)*(float)m_n;
            m_n+=1;
        }
        m_n=1;
        // Wall gaps between 20% and 80% of the height, and an answer 1..4 for each bar in
        // m_grid[11..20]. Bars 9 and 10 are redrawn from 1..3.9, so their answers are 1, 2 or 3
        // after the int cast.
        while(m_n<=10){
            m_grid[m_n]=bb_random.g_Rnd2(20.0f,80.0f);
            m_n+=1;
        }
        m_n=11;
        while(m_n<=20){
            m_grid[m_n]=(float)Math.floor((double)(bb_random.g_Rnd2(1.0f,4.9f)));
            m_n+=1;
        }
        m_grid[19]=bb_random.g_Rnd2(1.0f,3.9f);
        m_grid[20]=bb_random.g_Rnd2(1.0f,3.9f);
        // The player starts 256 units left of the origin, so it flies 1456 units, 364 frames,
        // before the first wall at 1200.
        m_plr[1]=-256.0f;
        m_plr[2]=bb_.g_jscrw*0.3f;
        m_plr[4]=0.0f;
        m_plr[11]=0.0f;
        m_plr[13]=0.0f;
        m_plr[14]=0.0f;
        m_GameTime=7200;
        return 0;
    }
    /**
     * Returns the place the current score takes in its type's top ten as 1st! to 10th, or an empty
     * string, and leaves the place in m_n.
     */
    public final String p_MyNth(){
        String t_fout="";
        int t_place=0;
        m_n=0;
        m_m=0;
        while(m_m<=9){
            // A game type's entries are m_High[(GameType-1)*10] to +9, so GameType must be 1..5 to
            // stay within the 50 entries. The first entry the score strictly beats gives the
            // place, the one p_LoadMenu fills, so a tie goes below it. A score that beats none of
            // the ten leaves m_n at 0 and the result "".
            if(m_Score>m_High[(m_GameType-1)*10+m_m] && m_n==0){
                m_n=m_m+1;
            }
            m_m+=1;
        }
        t_place=m_n;
        if(t_place==1){
            t_fout="1st!";
        }else{
            if(t_place==2){
                t_fout="2nd";
            }else{
                if(t_place==3){
                    t_fout="3rd";
                }else{
                    if(t_place==4){
                        t_fout="4th";
                    }else{
                        if(t_place==5){
                            t_fout="5th";
                        }else{
                            if(t_place==6){
                                t_fout="6th";
                            }else{
                                if(t_place==7){
                                    t_fout="7th";
                                }else{
                                    if(t_place==8){
                                        t_fout="8th";
                                    }else{
                                        if(t_place==9){
                                            t_fout="9th";
                                        }else{
                                            if(t_place==10){
                                                t_fout="10th";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return t_fout;
    }
    /**
     * Game-over overlay. In mode 10 m_Ending counts up and at 90 switches to mode 2, so p_LoadMenu
     * records the score, and stops the music; in the menu it counts down by 2 from 75, fading out.
     * The overlay darkens to 0.7 alpha, slides GAME and OVER in from opposite edges and shows the
     * new place when there is one.
     */
    public final int p_GameOver(){
        float t_floaty=.0f;
        if(m_Ending>0){
            // Alpha is m_Ending/40, reaching the 0.7 cap at 28.
            t_floaty=(float)m_Ending/40.0f;
            if(t_floaty>0.7f){
                t_floaty=0.7f;
            }
            p_SetCol(.0f,.0f,.0f,t_floaty);
            p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
            // Banners slide 12 units per frame and stop at 45% of the height.
            m_y=m_Ending*12;
            if((float)m_y>bb_.g_jscrh*0.45f){
                m_y=(int)(bb_.g_jscrh*0.45f);
            }
            p_ResetDraw();
            p_SetCol(255.0f,255.0f,0.0f,0.5f);
            p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,(float)(m_y*2),16.0f);
            p_SetCol(255.0f,128.0f,0.0f,0.5f);
            p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*0.55f-8.0f,(float)(m_y*2+1),16.0f);
            p_ResetDraw();
            p_SetSize(4.0f,-3717.0f);
            p_SetCol(255.0f,180.0f,180.0f,1.0f);
            p_Text(0.35f*bb_.g_jscrw,(float)m_y,"GAME",1.0f,1.0f);
            p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-m_y,"OVER",1.0f,1.0f);
            // p_MyNth leaves the high-score place (0 for none) in m_n
            p_MyNth();
            // The place shown is the one the current score would take.
            if(m_n>0){
                p_SetSize(1.0f,-3717.0f);
                p_SetCol(0.0f,125.0f,255.0f,0.5f);
                p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-(float)m_y/1.5f-16.0f,bb_.g_jscrw*0.3f,32.0f);
                p_SetSize(2.0f,-3717.0f);
                p_SetCol(100.0f,255.0f,100.0f,1.0f);
                p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-(float)m_y/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f);
            }
        }
        if(m_GameMode==10){
            m_Ending+=1;
            if(m_Ending==90){
                m_GameMode=2;
                m_Ending=75;
                m_MusicPlayer.p_JM_Stop(1);
                if(bb_.g_HasMusic==1){
                    m_MusicPlayer.p_JM_Stop(1);
                }
                if(bb_.g_HasMusicStream==1){
                    p_StopTune();
                }
            }
        }
        if(m_GameMode<10){
            m_Ending-=2;
            if(m_Ending<0){
                m_Ending=0;
            }
        }
        return 0;
    }
	/**
	 * Credits panel. The screen is split into square cells of one twelfth of the longer side,
	 * drawn as a bordered grid that flies in from outside as m_CreditsIn rises to 30. Over it come
	 * the logo, eight lines of bb_.g_CreditText scrolling upward, and four corner discs with the
	 * device and virtual sizes and both frame rates.
	 */
	public final int p_CreditBox(){
		float t_gz=.0f;
		float t_fp=.0f;
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		// Both cell sides take the larger of width/12 and height/12, so cells are square. On a
		// 480x320 virtual screen cells are 40 units, giving 12 by 8 cells with no margin.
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
		// m_p = 30 - m_CreditsIn is the remaining spread; cells also grow from nothing to full
		// size until m_CreditsIn reaches 20.
		this.m_p=30-m_CreditsIn;
		p_Alpha((float)m_CreditsIn/30.0f);
		t_gz=t_gw;
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)m_CreditsIn/20.0f);
		}
		this.m_x=0;
		while(this.m_x<=m_credx){
			this.m_y=0;
			while(this.m_y<=m_credy){
				// q is the cell's column offset from the middle, with 0 and below shifted one
				// lower so no column stays still: at m_CreditsIn 20, m_p 10, the column two right
				// of the middle sits 10*2*2 = 40 units out.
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
				// Inner cells get a grey face inset by 2 units; on the second-to-last row the face
				// widens across the middle columns.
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
					// Border colours are ramps: m_b rises and m_d falls with the column, clamped
					// to 0..255, so the top edge fades from green to red; the sides ramp with the
					// row and the bottom edge in grey.
					this.m_b=(int)(512.0f/(float)(m_credx-2)*(float)(this.m_x-1));
					if(this.m_b<0){
						this.m_b=0;
					}
					if(this.m_b>255){
						this.m_b=255;
					}
					this.m_d=(int)(512.0f-512.0f/(float)(m_credx-2)*(float)(this.m_x-1));
					if(this.m_d<0){
						this.m_d=0;
					}
					if(this.m_d>255){
						this.m_d=255;
					}
					this.m_c=(int)(512.0f/(float)(m_credy-2)*(float)(this.m_y-1));
					if(this.m_c<0){
						this.m_c=0;
					}
					if(this.m_c>255){
						this.m_c=255;
					}
					this.m_e=(int)(512.0f-512.0f/(float)(m_credy-2)*(float)(this.m_y-1));
					if(this.m_e<0){
						this.m_e=0;
					}
					if(this.m_e>255){
						this.m_e=255;
					}
					this.m_f=(int)(255.0f/(float)(m_credx-2)*(float)(this.m_x-1));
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
					// The four corner cells of the border get no face.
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
		// The credits scroll 0.3 units per frame, 1.5 more while up or down is held; each 16 units
		// moves to the next line, so a line passes in about 53 frames.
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
			// Lines fade with distance from the middle: full alpha within 12 units, transparent
			// beyond 52.
			t_fp=(bb_math.g_Abs2(((float)(this.m_n*16)+this.m_credscrA)/40.0f)-0.3f);
			if(t_fp<.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			// The line index wraps modulo length-1, with a correction for negatives, so the list
			// repeats.
			this.m_m=(this.m_n+this.m_credscrB)%this.m_t;
			if(this.m_m<0){
				this.m_m=this.m_t+this.m_m;
			}
			p_Text((float)bb_.g_jscrw/2.0f+24.0f, m_credscrA+((float)bb_.g_jscrh/2.0f-(float)(this.m_p*24)+(float)(this.m_n*16)), bb_.g_CreditText[this.m_m], 0.8f, 0.8f);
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
		// The top-left disc shows device size and update rate; the top-right one shows the virtual
		// size and render rate.
		p_Text(t_dx, t_dy-16.0f, String.valueOf(bb_graphics.g_DeviceWidth()), 0.8f, 0.8f);
		p_Text(t_dx, t_dy, String.valueOf(bb_graphics.g_DeviceHeight()), 0.8f, 0.8f);
		p_Text(t_dx, t_dy+16.0f, String.valueOf(m_fpsua), 0.8f, 0.8f);
		t_dx=((float)m_credx-1.5f)*t_gw+t_cx+(float)(this.m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(this.m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx, t_dy-16.0f, String.valueOf((int)Math.floor(bb_.g_jscrw)), 0.8f, 0.8f);
		p_Text(t_dx, t_dy, String.valueOf((int)Math.floor(bb_.g_jscrh)), 0.8f, 0.8f);
		p_Text(t_dx, t_dy+16.0f, String.valueOf(m_fpsra), 0.8f, 0.8f);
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
		// Any click or key 15, 10 or 11 closes the panel; m_CreditsIn then counts down and the
		// panel keeps drawing until it reaches 0.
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
	 * Badge text as name|detail; id 0 has text, others return an empty string.
	 */
	public final String p_BadgeID(int t_fn){
		int t_1=t_fn;
		if(t_1==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}else{
			return "";
		}
	}
	/**
	 * Name part of p_BadgeID.
	 */
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	/**
	 * Badge list panel: draws the backdrop and eases its scroll, moved by keys or a drag, toward a
	 * target that cannot go above 0.
	 */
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
		if(this.m_BadgesAimScr>0.0f){
			this.m_BadgesAimScr=0.0f;
		}
		if(m_md>0 && (float)m_mx>(float)bb_.g_jscrw*0.12f){
			this.m_d=m_mwy-m_my;
			this.m_BadgesAimScr-=(float)this.m_d*1.5f;
		}
		// The scroll closes a sixth of the gap per frame and snaps within 6 units.
		this.m_BadgesScr-=(this.m_BadgesScr-this.m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(this.m_BadgesScr-this.m_BadgesAimScr)<6.0f){
			this.m_BadgesScr=this.m_BadgesAimScr;
		}
		this.m_b=0;
		while(this.m_b<=-1){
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
		// The rectangle is queued with the current colour; the hit area reaches 6 units left of
		// and above it and 12 past its size on the right and below.
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		for(t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(this.m_td[t_fn]!=0){
				if((float)this.m_tx[t_fn]>t_fx-6.0f && (float)this.m_ty[t_fn]>t_fy-6.0f && (float)this.m_tx[t_fn]<t_fx+t_fw+12.0f && (float)this.m_ty[t_fn]<t_fy+t_fh+12.0f){
					t_fo=1;
				}
			}
		}
		return t_fo;
	}
	/**
	 * Options panel, drawn while open or sliding. It holds m_kdis and m_mdis at 1 so screens below
	 * ignore input and uses its own latches m_Okdis and m_Omdis. Rows: back, overscan slider when
	 * g_isOuya is 1, sound mode, keyboard-character mode when g_isOuya is 0, and credits when not
	 * paused. m_OptionsSelect is the keyboard row and m_o bounds it.
	 */
	public final int p_OptionBox(){
		this.p_ResetDraw();
		// corner marks for the overscan area
		if(bb_.g_isOuya == 1){
			this.p_Rect(0.0F,0.0F,16.0F,8.0F);
			this.p_Rect(0.0F,0.0F,8.0F,16.0F);
			this.p_Rect(0.0F,bb_.g_jscrh-8.0F,16.0F,8.0F);
			this.p_Rect(0.0F,bb_.g_jscrh-16.0F,8.0F,16.0F);
			this.p_Rect(bb_.g_jscrw-16.0F,0.0F,16.0F,8.0F);
			this.p_Rect(bb_.g_jscrw-8.0F,0.0F,8.0F,16.0F);
			this.p_Rect(bb_.g_jscrw-16.0F,bb_.g_jscrh-8.0F,16.0F,8.0F);
			this.p_Rect(bb_.g_jscrw-8.0F,bb_.g_jscrh-16.0F,8.0F,16.0F);
		}
		this.m_kdis=1;
		this.m_mdis=1;
		// ignore input while the panel is still sliding in
		if(this.m_OptionsIn != 30){
			this.m_Okdis=1;
			this.m_Omdis=1;
		}
		this.p_SetCol(150.0F,75.0F,0.0F,0.85F);
		// The panel slides up 24 units per frame: 720 units down at m_OptionsIn 0, in place at 30.
		this.p_Rect(50.0F,(30-this.m_OptionsIn)*24,bb_.g_jscrw-100.0F,bb_.g_jscrh);
		this.p_SetCol(255.0F,255.0F,255.0F,1.0F);
		this.m_CogSpin+=0.2F;
		this.p_SetSize(1.5F,-3717.0F);
		if(this.m_OptionsSelect == 0){
			this.p_SetSize(2.0F,-3717.0F);
		}
		// -- Back (cog) button --
		this.m_x=100-(30-this.m_OptionsIn)*12;
		this.m_y=60;
		this.p_SetRot(0.0F-this.m_CogSpin*0.66F);
		this.p_DrawImg(95,this.m_x,this.m_y,8.0F);
		this.p_SetRot(this.m_CogSpin*0.33F);
		this.p_DrawImg(95,this.m_x,this.m_y,9.0F);
		this.m_s=10;
		this.p_SetRot(this.m_CogSpin);
		this.m_a=this.p_Button(95,this.m_x,this.m_y,this.m_s);
		// Back closes the panel from any row; closing saves the settings.
		if(this.p_PlayKeyAll(99,1) != 0){
			this.m_a=1;
		}
		if(this.m_a != 0 && this.m_Omdis == 0 && this.m_Okdis == 0){
			this.m_OptionsOn=0;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
			this.p_Save();
		}
		this.p_ResetDraw();
		this.p_SetSize(2.0F,-3717.0F);
		this.p_Text(this.m_x+76,this.m_y,"<[BACK]",0.0F,1.0F);
		// -- Overscan slider --
		if(bb_.g_isOuya == 1){
			this.m_y=92-(30-this.m_OptionsIn)*12;
			this.p_ResetDraw();
			this.p_SetSize(2.0F,-3717.0F);
			this.p_Text(bb_.g_jscrw*0.6F,this.m_y,"L1 <      Overscan      > R1",1.0F,1.0F);
			this.p_SetCol(0.0F,128.0F,255.0F,0.5F);
			this.p_SetSize(1.0F,-3717.0F);
			this.p_Rect(bb_.g_jscrw*0.6F-128.0F,this.m_y-5,256.0F,9.0F);
			this.p_SetCol(255.0F,255.0F,0.0F,0.75F);
			this.p_Rect(bb_.g_jscrw*0.6F-132.0F+this.m_Set[14]*2.67F,this.m_y-8,8.0F,16.0F);
			if(this.p_MouseIn_Centered(bb_.g_jscrw*0.6F,this.m_y-8,256.0F,16.0F) != 0 && this.m_Omdis == 0){
				this.m_Omdis=1;
				this.p_PlaySFX(98,1.0F,1.0F,0.0F);
				// Same toggle as in the pause panel: 16 becomes 96 and 64 becomes 1.
				if(bb_.g_overscan > 1.0F){
					this.m_Set[14]=1;
				}
				if(bb_.g_overscan < 32.0F){
					this.m_Set[14]=96;
				}
			}
			if(this.p_PlayKeyAll(14,1) != 0 && this.m_Okdis == 0){
				this.m_Set[14]=this.m_Set[14]-16;
				this.m_Okdis=1;
			}
			if(this.p_PlayKeyAll(15,1) != 0 && this.m_Okdis == 0){
				this.m_Set[14]=this.m_Set[14]+16;
				this.m_Okdis=1;
			}
			if(this.m_Set[14]<1){
				this.m_Set[14]=1;
			}
			if(this.m_Set[14]>96){
				this.m_Set[14]=96;
			}
			bb_.g_overscan=this.m_Set[14];
		}
		// -- Sound option --
		this.m_o=1;
		this.m_x=100;
		this.m_y=(30-this.m_OptionsIn)*24+130;
		this.p_SetCol(0.0F,0.0F,160.0F,0.5F);
		if(this.m_OptionsSelect == this.m_o){
			this.p_SetCol(0.0F,180.0F,255.0F,0.5F);
		}
		this.m_a=this.p_Touch(this.m_x-16,this.m_y-2,bb_.g_jscrw-(this.m_x-16)*2,24.0F);
		if(this.m_a == 1){
			this.m_OptionsSelect=this.m_o;
		}
		if(this.m_OptionsSelect == this.m_o && (this.p_PlayKeyAll(10,1) != 0 || this.p_PlayKeyAll(11,1) != 0 || this.p_PlayKeyAll(12,1) != 0 || this.p_PlayKeyAll(13,1) != 0 || this.p_PlayKeyAll(14,1) != 0 || this.p_PlayKeyAll(15,1) != 0)){
			this.m_a=1;
		}
		this.p_SetCol(255.0F,255.0F,255.0F,1.0F);
		this.p_SetSize(2.0F,-3717.0F);
		if(bb_.g_HasMusic == 0 && bb_.g_HasMusicStream == 0){
			if(this.m_Set[5] == 0){
				this.p_Text(this.m_x,this.m_y,"Sound : Off",0.0F,0.0F);
			}
			if(this.m_Set[5] == 1){
				this.p_Text(this.m_x,this.m_y,"Sound : On",0.0F,0.0F);
			}
			if(this.m_Set[5] < 0 || this.m_Set[5] > 1){
				this.m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusic == 1 || bb_.g_HasMusicStream == 1){
			if(this.m_Set[5] == 0){
				this.p_Text(this.m_x,this.m_y,"Sound : Off",0.0F,0.0F);
			}
			if(this.m_Set[5] == 1){
				this.p_Text(this.m_x,this.m_y,"Sound : SFX + Music",0.0F,0.0F);
			}
			if(this.m_Set[5] == 2){
				this.p_Text(this.m_x,this.m_y,"Sound : SFX",0.0F,0.0F);
			}
			if(this.m_Set[5] == 3){
				this.p_Text(this.m_x,this.m_y,"Sound : Music",0.0F,0.0F);
			}
			if(this.m_Set[5] < 0 || this.m_Set[5] > 3){
				this.m_Set[5]=0;
			}
		}
		// With music available the mode cycles 0, 1, 2, 3: going to 2 (effects only) or to 0 stops
		// the tune. Without music it toggles between 0 and 1.
		if(this.m_a != 0 && this.m_Okdis == 0 && this.m_Omdis == 0){
			if(bb_.g_HasMusic == 1 || bb_.g_HasMusicStream == 1){
				this.m_Set[5]=(this.m_Set[5]+1)%4;
				if(this.m_Set[5] == 2 || this.m_Set[5] == 0){
					this.p_StopTune();
				}
			}
			if(bb_.g_HasMusic == 0 && bb_.g_HasMusicStream == 0){
				this.m_Set[5]=1-this.m_Set[5];
				if(this.m_Set[5] < 0 || this.m_Set[5] > 1){
					this.m_Set[5]=0;
				}
			}
			this.m_Okdis=1;
			this.m_Omdis=1;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
		}
		// -- iCade option --
		if(bb_.g_isOuya == 0){
			this.m_o++;
			this.m_x=100;
			this.m_y+=40;
			this.p_SetCol(0.0F,0.0F,160.0F,0.5F);
			if(this.m_OptionsSelect == this.m_o){
				this.p_SetCol(0.0F,180.0F,255.0F,0.5F);
			}
			this.m_a=this.p_Touch(this.m_x-16,this.m_y-2,bb_.g_jscrw-(this.m_x-16)*2,24.0F);
			if(this.m_a == 1){
				this.m_OptionsSelect=this.m_o;
			}
			if(this.m_OptionsSelect == this.m_o && (this.p_PlayKeyAll(10,1) != 0 || this.p_PlayKeyAll(11,1) != 0 || this.p_PlayKeyAll(12,1) != 0 || this.p_PlayKeyAll(13,1) != 0 || this.p_PlayKeyAll(14,1) != 0 || this.p_PlayKeyAll(15,1) != 0)){
				this.m_a=1;
			}
			this.p_SetCol(255.0F,255.0F,255.0F,1.0F);
			this.p_SetSize(2.0F,-3717.0F);
			if(bb_.g_iCadeControls == 0){
				this.p_Text(this.m_x,this.m_y,"iCade : Off",0.0F,0.0F);
			}
			if(bb_.g_iCadeControls == 1){
				this.p_Text(this.m_x,this.m_y,"iCade : On",0.0F,0.0F);
			}
			// Toggling the mode also clears all virtual buttons so none stays held.
			if(this.m_a != 0 && this.m_Okdis == 0 && this.m_Omdis == 0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				this.p_iCade(bb_.g_iCadeControls);
				this.m_Okdis=1;
				this.m_Omdis=1;
				this.p_PlaySFX(99,1.0F,1.0F,0.0F);
				this.m_n=0;
				while(this.m_n<=19){
					this.m_but[this.m_n]=0;
					this.m_n++;
				}
			}
		}
		// -- Credits option --
		if(this.m_Paused == 0){
			this.m_o++;
			this.m_x=(int)(bb_.g_jscrw-264.0F);
			this.m_y+=50;
			this.p_SetCol(0.0F,0.0F,160.0F,0.5F);
			if(this.m_OptionsSelect == this.m_o){
				this.p_SetCol(0.0F,180.0F,255.0F,0.5F);
			}
			this.m_a=this.p_Touch(this.m_x-16,this.m_y-2,180.0F,24.0F);
			if(this.m_a == 1){
				this.m_OptionsSelect=this.m_o;
			}
			if(this.m_OptionsSelect == this.m_o && (this.p_PlayKeyAll(10,1) != 0 || this.p_PlayKeyAll(11,1) != 0 || this.p_PlayKeyAll(12,1) != 0 || this.p_PlayKeyAll(13,1) != 0 || this.p_PlayKeyAll(14,1) != 0 || this.p_PlayKeyAll(15,1) != 0)){
				this.m_a=1;
			}
			this.p_SetCol(255.0F,255.0F,255.0F,1.0F);
			this.p_SetSize(2.0F,-3717.0F);
			this.p_Text(this.m_x,this.m_y,"Credits",0.0F,0.0F);
			// Opening the credits closes the options and clears the panel latches.
			if(this.m_a != 0 && this.m_Okdis == 0 && this.m_Omdis == 0){
				this.m_CreditsOn=1;
				this.m_Okdis=0;
				this.m_Omdis=0;
				this.m_OptionsOn=0;
			}
		}
		// Keys 15, 10 or 11 on the back row close the panel and save.
		if(this.m_Okdis == 0 && (this.p_PlayKeyAll(15,1) != 0 || this.p_PlayKeyAll(10,1) != 0 || this.p_PlayKeyAll(11,1) != 0) && this.m_OptionsSelect == 0){
			this.m_Okdis=1;
			this.m_OptionsOn=0;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
			this.p_Save();
		}
		if(this.m_Okdis == 0 && (this.p_PlayKeyAll(0,1) != 0 || this.p_PlayKeyAll(3,1) != 0) && this.m_OptionsSelect > 0){
			this.m_OptionsSelect--;
			this.m_Okdis=1;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
		}
		// Row movement is bounded by 0 and m_o, the last row added this frame.
		if(this.m_Okdis == 0 && (this.p_PlayKeyAll(8,1) != 0 || this.p_PlayKeyAll(5,1) != 0) && this.m_OptionsSelect < this.m_o){
			this.m_OptionsSelect++;
			this.m_Okdis=1;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
		}
		if(this.m_mdAll == 0){
			this.m_Omdis=0;
		}
		// re-arm keys once every one of them is released
		if(this.p_PlayKeyAll(0,1) == 0 && this.p_PlayKeyAll(3,1) == 0 && this.p_PlayKeyAll(5,1) == 0 && this.p_PlayKeyAll(8,1) == 0 && this.p_PlayKeyAll(10,1) == 0 && this.p_PlayKeyAll(11,1) == 0 && this.p_PlayKeyAll(12,1) == 0 && this.p_PlayKeyAll(13,1) == 0 && this.p_PlayKeyAll(14,1) == 0 && this.p_PlayKeyAll(15,1) == 0 && this.p_PlayKeyAll(16,1) == 0 && this.p_PlayKeyAll(17,1) == 0 && this.p_PlayKeyAll(99,1) == 0){
			this.m_Okdis=0;
		}
		this.p_ResetDraw();
		return 0;
	}
	/**
	 * Loads sfx/NNN.wav into effect slot t_fs, padding the number to three digits: 5 loads
	 * sfx/005.wav and 96 loads sfx/096.wav.
	 */
	public final int p_LoadSFX(int t_fs){
		if(t_fs<10){
			this.m_sfx[t_fs]= bb_audio.g_LoadSound("sfx/00" + String.valueOf(t_fs) + ".wav");
		}
		if(t_fs>9 && t_fs<100){
			this.m_sfx[t_fs]= bb_audio.g_LoadSound("sfx/0" + String.valueOf(t_fs) + ".wav");
		}
		if(t_fs>99){
			this.m_sfx[t_fs]= bb_audio.g_LoadSound("sfx/" + String.valueOf(t_fs) + ".wav");
		}
		return 0;
	}
	/**
	 * Loads one asset per update and draws the spinner. The density is recomputed first because a
	 * resize in p_OnRender restarts the loader without p_Reload. After step 20 the next call sets
	 * m_J_Loader to 0, which hands p_OnUpdate back to the screens.
	 */
	public final int p_Loader(){
		this.m_J_Retina=1;
		this.m_J_RetinaD=1.0F;
		if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
			this.m_J_Retina=2;
			this.m_J_RetinaD=0.5F;
		}
		if(bb_graphics.g_DeviceWidth()>1230 || bb_graphics.g_DeviceHeight()>1230){
			this.m_J_Retina=4;
			this.m_J_RetinaD=0.25F;
		}
		// one asset per call; m_J_Loader steps through them and drops to 0 when done
		int step = this.m_J_Loader;
		if (step == 1) {
			this.p_LoadImg(97,"common/icons",32,32,16,1);
			this.p_LoadSFX(96);
		} else if (step == 2) {
			this.p_LoadImg(95,"common/Buttons",64,64,16,1);
		} else if (step == 3) {
			this.p_LoadImg(94,"common/dpad",32,32,16,1);
		} else if (step == 4) {
			this.p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
			// The jingle plays on the first load only, not after a resize.
			if(this.m_FirstLoad_Jingle == 0){
				this.p_PlaySFX(96,1.0F,1.0F,0.0F);
				this.m_FirstLoad_Jingle=1;
			}
		} else if (step == 5) {
			this.p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
		} else if (step == 6) {
			this.p_LoadFont(90,"fonts/editundo",7,10);
		} else if (step == 7) {
			this.p_LoadSFX(1);
		} else if (step == 8) {
			this.p_LoadSFX(95);
		} else if (step == 9) {
			this.p_LoadSFX( 98);
		} else if (step == 10) {
			this.p_LoadSFX(99);
		} else if (step == 11) {
			this.p_LoadImg(99,"menu",256,256,4,1);
		} else if (step == 12) {
			this.p_LoadImg(98,"logo",256,128,1,1);
		} else if (step == 13) {
			this.p_LoadImg(96,"parts",8,8,256,1);
		} else if (step == 14) {
			this.p_LoadImg(80,"BadgesA",64,64,64,1);
		} else if (step == 15) {
			this.p_LoadImg(1,"gfx",32,32,64,1);
		} else if (step == 16) {
			this.p_LoadSFX(2);
		} else if (step == 17) {
			this.p_LoadSFX(3);
		} else if (step == 18) {
			this.p_LoadSFX(4);
		} else if (step == 19) {
			this.p_LoadSFX(5);
		} else if (step == 20) {
			this.p_LoadSFX(6);
		} else {
			this.m_J_Loader=0;
		}
		// Advance to the next step for the following update.
		if(this.m_J_Loader>0){
			this.m_J_Loader++;
		}
		this.p_WaitStart(1);
		return 0;
	}
	/**
	 * Like p_Button but tests only touch slot 0; used to drag the on-screen pad.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		this.p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		// hit test of the first touch against the image bounds, centred on (t_fx,t_fy)
		return (((this.m_tx[t_fn]> t_fx-(this.m_imgd[t_fi*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5F))) && ((this.m_tx[t_fn]<(this.m_imgd[t_fi*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5F)+t_fx)) && ((this.m_ty[t_fn]> t_fy-(this.m_imgd[t_fi*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5F))) && ((this.m_ty[t_fn]<(this.m_imgd[t_fi*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5F)+t_fy)) && this.m_mdAll>0) ? 1 : 0;
	}
	/**
	 * Draws up to 13 badge notices stacked from the bottom. Each active slot ticks once per frame:
	 * it slides in 16 units per frame for 10 frames, holds, slides out from tick 231 and frees
	 * after tick 240. At tick 5 the box is at x -80.
	 */
	public final int p_ShowBadges(){
		this.p_ResetDraw();
		// badge notifications slide in from the left, stay, then slide back out
		this.m_w=160;
		this.m_b=0;
		while(this.m_b<=12){
			if(this.m_BadgeTick[this.m_b]>0){
				this.m_BadgeTick[this.m_b]=this.m_BadgeTick[this.m_b]+1;
				this.m_x=-this.m_w+this.m_BadgeTick[this.m_b]*16;
				if(this.m_BadgeTick[this.m_b]>240-this.m_w/16){
					this.m_x=-this.m_w+(240-this.m_BadgeTick[this.m_b])*16;
				}
				if(this.m_x>0){
					this.m_x=0;
				}
				if(this.m_BadgeTick[this.m_b]>240){
					this.m_BadgeTick[this.m_b]=0;
				}
				this.p_SetCol(0.0F,0.0F,80.0F,0.8F);
				this.p_Rect(this.m_x,bb_.g_jscrh-(this.m_b+1)*34,160.0F,32.0F);
				this.p_SetCol(255.0F,255.0F,255.0F,1.0F);
				this.p_Text(this.m_x+16,4.0F+(bb_.g_jscrh-(this.m_b+1)*34),this.p_BadgeName(this.m_BadgeGet[this.m_b]),0.0F,0.0F);
				// Icons are drawn for badge ids below 64, one frame each in the badge image.
				if(this.m_BadgeGet[this.m_b]<64){
					this.p_SetSize(0.5F,-3717.0F);
					this.p_DrawImg(80,this.m_x+(this.m_w-16),bb_.g_jscrh-(this.m_b+1)*34+16.0F,this.m_BadgeGet[this.m_b]);
					this.p_SetSize(1.0F,-3717.0F);
				}
			}
			this.m_b++;
		}
		return 0;
	}
	/**
	 * Per-update driver: reads special keys, async events and music pause, maps mouse and touches
	 * to virtual units, updates the input latches, runs the screen for m_GameMode and its overlays
	 * or the loader, decodes character buttons, then queues the on-screen pad, tilt controls,
	 * debug text and badge notices on top. Everything queued here is drawn by the next p_OnRender.
	 */
	@Override
	public final int p_OnUpdate(){
		// Virtual back button 19 comes from key 416 or joypad button 14 on controller 0, for this
		// update only.
		if(bb_.g_isOuya==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			m_but[19]=((bb_input.g_JoyHit(14,0))>0)?1:0;
		}
		// Keys 112, 113 and 122 toggle debug text, screenshot mode and the fullscreen hook.
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		if(bb_input.g_KeyHit(113)!=0){
			m_ScreenshotMode=1-m_ScreenshotMode;
		}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		// Async events are processed before the screens so their results are seen this update.
		bb_asyncevent.g_UpdateAsyncEvents();
		// Streamed music follows the pause flag each update.
		if(bb_.g_HasMusicStream==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		if(bb_.g_HasMusic==1){
			m_MusicPlayer.p_JM_Alive_U(m_Paused,(m_Set[5]==1 || m_Set[5]==3)?1:0);
		}
		// Last frame's pointer is kept so screens can read the drag; a fresh press copies the new
		// position so the first drag step is 0.
		m_mwx=m_mx;
		m_mwy=m_my;
		// Device pixels map to virtual units by removing the overscan margin and dividing by the
		// scale from the last render: with no overscan and scale 2, pixel 400 is unit 200.
		float t_overscanYPixels=bb_.g_overscan*((float)bb_graphics.g_DeviceHeight()/(float)bb_graphics.g_DeviceWidth());
		m_mx=(int)((bb_input.g_MouseX()-(float)bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_overscanYPixels)/m_scaleY);
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		// Every touch slot is refilled each update; any touch down also counts as a press in
		// m_mdAll.
		m_n=0;
		while(m_n<=9){
			m_td[m_n]=0;
			m_tx[m_n]=-3717;
			m_ty[m_n]=-3717;
			if(bb_input.g_TouchDown(m_n)!=0){
				m_td[m_n]=1;
				m_tx[m_n]=(int)((bb_input.g_TouchX(m_n)-(float)bb_.g_overscan)/m_scaleX);
				m_ty[m_n]=(int)((bb_input.g_TouchY(m_n)-t_overscanYPixels)/m_scaleY);
				m_mdAll=1;
			}
			m_n=m_n+1;
		}
		m_md=bb_input.g_MouseDown(0);
		// The pointer latch clears only when nothing is pressed, and the key latch only when every
		// key id reads 0.
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// Back in the menu closes the credits or badge panel.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && m_GameMode==1 && (m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1)){
			m_CreditsOn=0;
			m_BadgesOn=0;
			m_kdis=1;
			m_mdis=1;
		}
		// The options panel keeps both latches set while open.
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		if(m_J_Loader==0){
			int t_=m_GameMode;
			// Mode 2 lasts a single update: record the score, play the chime, return to the menu.
			if(t_==1){
				p_Menu();
			}else{
				if(t_==2){
					p_LoadMenu();
					p_PlaySFX(96,1.0f,1.0f,0.0f);
					m_GameMode=1;
				}else{
					if(t_==4){
						p_OuyaQuit();
					}else{
						if(t_==5){
							p_WaitStart(0);
						}else{
							if(t_==10){
								p_Game();
								p_InGame();
							}else{
								if(t_==11){
									p_LoadGame();
								}
							}
						}
					}
				}
			}
			// The game-over overlay also runs in the menu so it can fade out there.
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			// The credits draw while open or still fading; m_CreditsIn moves one step per update
			// toward 30 or 0.
			if(m_GameMode==1 && (m_CreditsOn==1 || m_CreditsIn>0)){
				p_CreditBox();
			}
			if(m_CreditsOn==0 && m_CreditsIn>0){
				m_CreditsIn-=1;
			}
			if(m_CreditsOn==1 && m_CreditsIn<30){
				m_CreditsIn+=1;
			}
			if(m_GameMode==1 && m_BadgesOn==1){
				p_BadgesBox();
			}
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
		}
		if(m_J_Loader>0){
			p_Loader();
		}
		if(bb_.g_iCadeControls==1){
			// iCade sends one letter on press and another on release for each button
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_2=String.valueOf((char)m_a);
					if(t_2.compareTo("W")==0 || t_2.compareTo("w")==0){
						m_but[0]=2;
					}else{
						if(t_2.compareTo("E")==0 || t_2.compareTo("e")==0){
							m_but[0]=0;
						}else{
							if(t_2.compareTo("X")==0 || t_2.compareTo("x")==0){
								m_but[8]=2;
							}else{
								if(t_2.compareTo("Z")==0 || t_2.compareTo("z")==0){
									m_but[8]=0;
								}else{
									if(t_2.compareTo("A")==0 || t_2.compareTo("a")==0){
										m_but[3]=2;
									}else{
										if(t_2.compareTo("Q")==0 || t_2.compareTo("q")==0){
											m_but[3]=0;
										}else{
											if(t_2.compareTo("D")==0 || t_2.compareTo("d")==0){
												m_but[5]=2;
											}else{
												if(t_2.compareTo("C")==0 || t_2.compareTo("c")==0){
													m_but[5]=0;
												}else{
													if(t_2.compareTo("Y")==0 || t_2.compareTo("y")==0){
														m_but[13]=2;
													}else{
														if(t_2.compareTo("T")==0 || t_2.compareTo("t")==0){
															m_but[13]=0;
														}else{
															if(t_2.compareTo("U")==0 || t_2.compareTo("u")==0){
																m_but[14]=2;
															}else{
																if(t_2.compareTo("F")==0 || t_2.compareTo("f")==0){
																	m_but[14]=0;
																}else{
																	if(t_2.compareTo("I")==0 || t_2.compareTo("i")==0){
																		m_but[15]=2;
																	}else{
																		if(t_2.compareTo("M")==0 || t_2.compareTo("m")==0){
																			m_but[15]=0;
																		}else{
																			if(t_2.compareTo("O")==0 || t_2.compareTo("o")==0){
																				m_but[16]=2;
																			}else{
																				if(t_2.compareTo("G")==0 || t_2.compareTo("g")==0){
																					m_but[16]=0;
																				}else{
																					if(t_2.compareTo("H")==0 || t_2.compareTo("h")==0){
																						m_but[10]=2;
																					}else{
																						if(t_2.compareTo("R")==0 || t_2.compareTo("r")==0){
																							m_but[10]=0;
																						}else{
																							if(t_2.compareTo("J")==0 || t_2.compareTo("j")==0){
																								m_but[11]=2;
																							}else{
																								if(t_2.compareTo("N")==0 || t_2.compareTo("n")==0){
																									m_but[11]=0;
																								}else{
																									if(t_2.compareTo("K")==0 || t_2.compareTo("k")==0){
																										m_but[12]=2;
																									}else{
																										if(t_2.compareTo("P")==0 || t_2.compareTo("p")==0){
																											m_but[12]=0;
																										}else{
																											if(t_2.compareTo("L")==0 || t_2.compareTo("l")==0){
																												m_but[17]=2;
																											}else{
																												if(t_2.compareTo("V")==0 || t_2.compareTo("v")==0){
																													m_but[17]=0;
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}while(!(m_a==0));
		}
		// Clears button states of 1 set by the on-screen pad last update, while values of 2 stay
		// until their release character. This runs before the pad is drawn below, so a pad press
		// is seen by the screens of the next update.
		m_n=0;
		while(m_n<=18){
			if(m_but[m_n]==1){
				m_but[m_n]=0;
			}
			m_n=m_n+1;
		}
		// The on-screen pad shows outside the menu screens, mode above 5, and not in
		// keyboard-character mode.
		if(bb_.g_OnScreenControls==1 && m_GameMode>5){
			if(bb_.g_iCadeControls==0){
				// The pad is kept 32 units inside the screen and its size between 0.8 and 2.5.
				if(m_Set[10]<32){
					m_Set[10]=32;
				}
				if((float)m_Set[10]>bb_.g_jscrw-32.0f){
					m_Set[10]=(int)(bb_.g_jscrw-32.0f);
				}
				if(m_Set[11]<32){
					m_Set[11]=32;
				}
				if((float)m_Set[11]>bb_.g_jscrh-32.0f){
					m_Set[11]=(int)(bb_.g_jscrh-32.0f);
				}
				if(m_Set[12]<8){
					m_Set[12]=8;
				}
				if(m_Set[12]>25){
					m_Set[12]=25;
				}
				// Settings 64, 64 and 10 put the pad centre 64 units from the left and bottom at
				// size 1, with its arrow buttons 32 units out.
				m_DPadX=m_Set[10];
				m_DPadY=(int)(bb_.g_jscrh-(float)m_Set[11]);
				m_DPadZ=(float)m_Set[12]/10.0f;
				p_ResetDraw();
				p_SetCol(255.0f,255.0f,255.0f,0.6f);
				p_SetSize(m_DPadZ,-3717.0f);
				// Each arrow sets its virtual button to 1 while touched, except while paused, when
				// the pad can be moved instead.
				if(p_Button(94,(float)m_DPadX-32.0f*m_DPadZ,(float)m_DPadY,4)!=0 && m_Paused==0){
					m_but[3]=1;
				}
				if(p_Button(94,(float)m_DPadX,(float)m_DPadY-32.0f*m_DPadZ,1)!=0 && m_Paused==0){
					m_but[0]=1;
				}
				if(p_Button(94,(float)m_DPadX,(float)m_DPadY+32.0f*m_DPadZ,9)!=0 && m_Paused==0){
					m_but[8]=1;
				}
				if(p_Button(94,(float)m_DPadX+32.0f*m_DPadZ,(float)m_DPadY,6)!=0 && m_Paused==0){
					m_but[5]=1;
				}
				p_DrawImg(94,(float)m_DPadX,(float)m_DPadY,5.0f);
				if(m_Paused>0){
					// while paused the pad can be dragged to a new place and pinched to resize
					p_SetSize(3.0f,-3717.0f);
					if(p_Button0(94,(float)m_DPadX,(float)m_DPadY,0)!=0 && m_td[1]==0){
						m_Set[10]=m_tx[0];
						m_Set[11]=(int)(bb_.g_jscrh-(float)m_ty[0]);
					}
					// Pinch resizing uses the horizontal gap between the first two touches as
					// -|dx|/16; m_e says the previous frame had two touches and m_f holds its
					// value. Spreading from 160 to 192 units moves it from -10 to -12, so
					// m_Set[12] grows by 2.
					if(m_td[1]==0){
						m_e=0;
						m_f=0;
					}
					if(m_td[0]!=0 && m_td[1]!=0){
						m_d=m_tx[0]-m_tx[1];
						if(m_tx[1]<m_tx[0]){
							m_d=m_tx[1]-m_tx[0];
						}
						m_d/=16;
						if(m_e==1){
							m_Set[12]=m_Set[12]-(m_d-m_f);
						}
						m_f=m_d;
						m_e=1;
					}
				}
				p_SetSize(m_DPadZ*1.5f,-3717.0f);
				// Two action buttons mirror the pad on the right edge at 1.5 times its scale.
				if(p_Button(94,bb_.g_jscrw-((float)m_DPadX-24.0f*m_DPadZ),(float)m_DPadY-24.0f*m_DPadZ,0)!=0){
					m_but[10]=1;
				}
				if(p_Button(94,bb_.g_jscrw-((float)m_DPadX+24.0f*m_DPadZ),(float)m_DPadY+24.0f*m_DPadZ,0)!=0){
					m_but[11]=1;
				}
			}
		}
		// Tilt control: readings minus the calibrated level, smoothed by a quarter of the gap per
		// update and snapped within 0.005. The corner button recalibrates, and the dot shows the
		// tilt at 20 units per unit.
		if(bb_.g_AccelerometerControls==1){
			if(bb_.g_iCadeControls==0){
				p_ResetDraw();
				p_SetSize(1.5f,-3717.0f);
				p_SetCol(255.0f,255.0f,255.0f,0.8f);
				m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
				m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
				m_J_AXU-=(m_J_AXU-m_J_AX)/4.0f;
				m_J_AYU-=(m_J_AYU-m_J_AY)/4.0f;
				if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
					m_J_AXU=m_J_AX;
				}
				if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
					m_J_AYU=m_J_AY;
				}
				if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
					m_J_AX_Level=bb_input.g_AccelX();
					m_J_AY_Level=bb_input.g_AccelY();
				}
				p_SetCol(100.0f,255.0f,100.0f,0.6f);
				p_SetSize(1.0f,-3717.0f);
				p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
			}
		}
		// Keyboard-character mode zeroes the tilt.
		if(bb_.g_iCadeControls==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1){
				if(bb_.g_iCadeControls==0){
					p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
				}
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
			}
		}
		// Badge notices are queued last so they draw over everything else.
		p_ShowBadges();
		return 0;
	}
}
