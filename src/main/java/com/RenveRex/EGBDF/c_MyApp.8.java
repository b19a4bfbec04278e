package com.RenveRex.EGBDF;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_FirstLoad_Jingle=0, m_J_Retina=0;
	float m_J_RetinaD=0.0F;
	int[] m_imgd=new int[300];
	int m_J_Loader=0;
	int m_Paused=0, m_n=0, m_BadgeGet[]=new int[15], m_BadgeTick[]=new int[15];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_w=0, m_b=0, m_a=0, m_mdAll=0;
	int[] m_tx=new int[10], m_ty=new int[10];
	int m_mdis=0, m_kdis=0;
	int m_CreditsOn=0, m_OptionsOn=0;
	float m_J_Scale_X=0.0F, m_J_Scale_Y=0.0F;
	int m_o=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_s=0;
	float m_CogSpin=0.0F;
	int m_y=0, m_x=0;
	int m_OptionsSelect=0;
	int m_OptionsIn=0, m_Okdis=0, m_Omdis=0;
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
		// These are set every frame while the box is open, so input does not reach the screen
		// beneath.
		this.m_kdis=1;
		this.m_mdis=1;
		// ignore input while the panel is still sliding in
		if(this.m_OptionsIn != 30){
			this.m_Okdis=1;
			this.m_Omdis=1;
		}
		this.p_SetCol(150.0F,75.0F,0.0F,0.85F);
		// m_OptionsIn counts to 30. Each step short of 30 pushes the panel 24 px down, so at 30 it
		// sits at the top.
		this.p_Rect(50.0F,(30-this.m_OptionsIn)*24+0,bb_.g_jscrw-100.0F,bb_.g_jscrh);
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
			// Set[14] runs 1..96, so 2.67 per step moves the 8 px marker across the 256 px track,
			// about -129 to +124 from its centre.
			this.p_Rect(bb_.g_jscrw*0.6F-132.0F+this.m_Set[14]*2.67F,this.m_y-8,8.0F,16.0F);
			if(this.p_MouseIn_Centered(bb_.g_jscrw*0.6F,this.m_y-8,256.0F,16.0F) != 0 && this.m_mdis == 0){
				this.m_mdis=1;
				this.p_PlaySFX(98,1.0F,1.0F,0.0F);
				// A tap jumps the slider to an end: 32 or more goes to 1, below 32 goes to 96. The
				// second test reads g_overscan, not the value just set.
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
		// The touch strip leaves the same 84 px margin on both sides of the screen.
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
		if(this.m_a != 0 && this.m_Okdis == 0 && this.m_Omdis == 0){
			if(bb_.g_HasMusic == 1 || bb_.g_HasMusicStream == 1){
				// With music the setting cycles 0 Off, 1 SFX + Music, 2 SFX, 3 Music. The tune
				// stops on entering 2 or 0, the modes without music.
				this.m_Set[5]=(this.m_Set[5]+1)%4;
				if(this.m_Set[5] == 2 || this.m_Set[5] == 0){
					this.p_StopTune();
				}
			}
			if(bb_.g_HasMusic == 0 && bb_.g_HasMusicStream == 0){
				// Without music the setting only toggles between 0 and 1.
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
			if(this.m_a != 0 && this.m_Omdis == 0){
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				this.p_iCade(bb_.g_iCadeControls);
				this.m_Okdis=1;
				this.m_Omdis=1;
				this.p_PlaySFX(99,1.0F,1.0F,0.0F);
				this.m_n=0;
				// All 20 entries of m_but are cleared, so no button state read under the previous
				// iCade setting carries over.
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
			if(this.m_a != 0 && this.m_Okdis == 0 && this.m_Omdis == 0){
				this.m_CreditsOn=1;
				this.m_Okdis=0;
				this.m_Omdis=0;
				this.m_OptionsOn=0;
			}
		}
		// On the back row, keys 15, 10 or 11 close the panel and save, the same as the cog.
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
		if(this.m_Okdis == 0 && (this.p_PlayKeyAll(8,1) != 0 || this.p_PlayKeyAll(5,1) != 0) && this.m_OptionsSelect < this.m_o){
			this.m_OptionsSelect++;
			this.m_Okdis=1;
			this.p_PlaySFX(99,1.0F,1.0F,0.0F);
		}
		// The touch block lifts only once no touch is held, so one press gives one action.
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
	public final int p_LoadSFX(int t_fs){
		if(t_fs<10){
			// Ids are zero-padded to three digits: 5 loads "sfx/005.wav", 42 loads "sfx/042.wav".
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
	public final int p_Loader(){
		this.m_J_Retina=1;
		this.m_J_RetinaD=1.0F;
		if(bb_graphics.g_DeviceWidth()>630 || bb_graphics.g_DeviceHeight()>630){
			this.m_J_Retina=2;
			this.m_J_RetinaD=0.5F;
		}
		// This test runs after the 630 test, so screens over 1230 px end at 4x with a 0.25 scale.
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
			if(this.m_FirstLoad_Jingle == 0){
				// Sound 96 was loaded at step 1. The flag keeps the jingle from replaying when the
				// loader runs again.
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
			// Past step 20, or when the loader is idle at 0, it parks at 0. The increment below
			// then leaves it there.
			this.m_J_Loader=0;
		}
		if(this.m_J_Loader>0){
			this.m_J_Loader++;
		}
		this.p_WaitStart(1);
		return 0;
	}
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		this.p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		// hit test of the first touch against the image bounds, centred on (t_fx,t_fy)
		return (((this.m_tx[t_fn]> t_fx-(this.m_imgd[t_fi*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5F))) && ((this.m_tx[t_fn]<(this.m_imgd[t_fi*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5F)+t_fx)) && ((this.m_ty[t_fn]> t_fy-(this.m_imgd[t_fi*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5F))) && ((this.m_ty[t_fn]<(this.m_imgd[t_fi*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5F)+t_fy)) && this.m_mdAll>0) ? 1 : 0;
	}
	public final int p_ShowBadges(){
		this.p_ResetDraw();
		// badge notifications slide in from the left, stay, then slide back out
		this.m_w=160;
		this.m_b=0;
		while(this.m_b<=12){
			if(this.m_BadgeTick[this.m_b]>0){
				this.m_BadgeTick[this.m_b]=this.m_BadgeTick[this.m_b]+1;
				// Each badge row slides in 16 px per tick: with m_w 160 it reaches x 0 at tick 10,
				// holds, then from tick 231 slides back out to -160 at tick 240.
				this.m_x=-this.m_w+this.m_BadgeTick[this.m_b]*16;
				if(this.m_BadgeTick[this.m_b]>240-this.m_w/16){
					this.m_x=-this.m_w+(240-this.m_BadgeTick[this.m_b])*16;
				}
				if(this.m_x>0){
					this.m_x=0;
				}
				// Past 240 the tick drops to 0, which frees this row until a new badge starts its
				// tick again.
				if(this.m_BadgeTick[this.m_b]>240){
					this.m_BadgeTick[this.m_b]=0;
				}
				this.p_SetCol(0.0F,0.0F,80.0F,0.8F);
				// Rows stack upward from the bottom edge, 34 px apart: a 32 px box plus a 2 px
				// gap.
				this.p_Rect(this.m_x,bb_.g_jscrh-(this.m_b+1)*34,160.0F,32.0F);
				this.p_SetCol(255.0F,255.0F,255.0F,1.0F);
				this.p_Text(this.m_x+16,4.0F+(bb_.g_jscrh-(this.m_b+1)*34),this.p_BadgeName(this.m_BadgeGet[this.m_b]),0.0F,0.0F);
				// Only ids below 64 get an icon, matching the 64 frames loaded into image 80.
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
}
