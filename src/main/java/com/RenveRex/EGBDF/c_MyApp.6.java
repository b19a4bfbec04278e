package com.RenveRex.EGBDF;

// This file shows part 6 of 9 of the c_MyApp class. This part covers the pause menu,
// the in-game pause toggle, resetting the star, particle and player tables, starting a
// new game, working out the high-score place, and the game-over screen. It uses these
// members, which are declared in other parts of the class:
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_Button(int t_fi, float t_fx, float t_fy, int t_ff)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy)
//   public final int p_SetRot(float t_fr)
//   public final int p_Rand(float t_fa, float t_fb)
//   public final int p_MouseIn_Centered(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_StopTune()
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
    int m_GameMode=0;
    c_JMPlayer m_MusicPlayer=(new c_JMPlayer()).m_JMPlayer_new();
    int m_GameType=0;
    int m_MenuIn=0;
    int m_Paused=0;
    int m_PausedMove=0;
    int m_PausedIn=0;
    int m_n=0;
    int[] m_Set=new int[25];
    int[] m_High=new int[50];
    int m_Orientation=0;
    int m_ScreenshotMode=0;
    int m_mdis=0;
    int m_kdis=0;
    int m_OptionsOn=0;
    int m_m=0;
    float m_CogSpin=.0f;
    int m_y=0;
    int m_x=0;
    int m_Score=0;
    float m_scrx=.0f;
    float m_aimx=.0f;
    float m_scry=.0f;
    float m_aimy=.0f;
    int m_GameStage=0;
    int m_MostStars=100;
    float[] m_Star=new float[5100];
    int m_EndofGame=0;
    float[] m_plr=new float[512];
    float[] m_grid=new float[10240];
    int m_MostParticles=250;
    float[] m_Part=new float[5100];
    int m_ReqError=0;
    int m_GameTime=0;
    int m_PausedMenu=0;
    int m_Ending=0;
    public final int p_PauseMenu(){
        p_ResetDraw();
        // Overlay alpha grows with slide distance: jscrh 800 and PausedIn 416 give 416/640 = 0.65.
        p_SetCol(.0f,.0f,.0f,(float)bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
        p_Rect(.0f,.0f,bb_.g_jscrw,bb_.g_jscrh);
        if(m_PausedMove==1 && (float)m_PausedIn<bb_.g_jscrh/2.0f){
            m_PausedIn+=24;
        }
        if(m_PausedMove==-1 && m_PausedIn>-64){
            m_PausedIn-=24;
        }
        // Paused clears once the panel passes -32, and p_InGame then stops calling this. From 416,
        // falling by 24 stops at -40.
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
            // The marker moves 2.67 per unit, so Set[14]=96 places it about 256 right of its
            // start, the width of the bar.
            p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)m_Set[14]*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
            if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
                m_mdis=1;
                p_PlaySFX(98,1.0f,1.0f,0.0f);
                // Both checks run in turn, and g_overscan still holds last frame's value. Above 1
                // and under 32 it ends at 96, 32 or more ends at 1, and 1 or less ends at 96.
                if(bb_.g_overscan>1.0f){
                    m_Set[14]=1;
                }
                if(bb_.g_overscan<32.0f){
                    m_Set[14]=96;
                }
            }
            if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
                m_Set[14]=m_Set[14]-16;
                m_kdis=1;
            }
            if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
                m_Set[14]=m_Set[14]+16;
                m_kdis=1;
            }
            // Steps of 16 can leave the range (1-16=-15), so the clamp keeps Set[14] within 1..96
            // before it is copied to g_overscan.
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
        if(p_Button(97,bb_.g_jscrw/2.0f,(float)m_PausedIn,3)!=0 && m_mdis==0){
            m_Paused=1;
            m_PausedMove=-1;
            m_mdis=1;
            p_PlaySFX(98,1.0f,0.5f,0.0f);
        }
        // m_PausedMenu is the key focus: 0 is resume, -1 is quit, 1 is options. Key 10 activates
        // the focused item.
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
        if(p_Button(97,(float)m_x,(float)m_y,1)!=0 && m_mdis==0){
            // Quitting hides the panel at once instead of sliding it out, and raises EndofGame.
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
        if(m_OptionsOn==0){
            m_CogSpin+=0.2f;
        }
        // The two cog layers turn opposite ways at different rates, and the spin halts while
        // options are open.
        p_SetRot(0.0f-m_CogSpin*0.66f);
        p_DrawImg(95,(float)m_x,(float)m_y,8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95,(float)m_x,(float)m_y,9.0f);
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
        if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
            m_kdis=1;
            m_Paused=1;
            m_PausedMove=-1;
            p_PlaySFX(98,1.0f,0.5f,0.0f);
        }
        return 0;
    }
    public final int p_InGame(){
        p_ResetDraw();
        m_MenuIn=-32;
        // Key 99 always pauses, but key 13 pauses only when g_isOuya is 3 and outside stages 1, 2
        // and 6. Setting kdis stops the same press from reaching key 99 in p_PauseMenu this frame
        // and closing the menu again.
        if(((p_PlayKeyAll(99,1)!=0 || (p_PlayKeyAll(13,1)!=0) && bb_.g_isOuya==3 && m_GameStage!=1 && m_GameStage!=2 && m_GameStage!=6)) && m_Paused==0 && m_kdis==0){
            m_kdis=1;
            m_Paused=1;
            m_PausedMove=1;
            m_PausedMenu=0;
            p_PlaySFX(98,1.0f,0.5f,0.0f);
        }
        if(m_ScreenshotMode==0 && p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
            m_Paused=1;
            m_PausedMove=1;
            // Setting mdis keeps the click that opened the pause from also pressing a pause-menu
            // button later in this frame.
            m_mdis=1;
            m_PausedMenu=0;
            p_PlaySFX(98,1.0f,0.5f,0.0f);
        }
        if(m_Paused==1){
            p_PauseMenu();
        }
        return 0;
    }
    public final int p_ResetStars(int t_newfigure){
        int t_astar=0;
        // Only 1..499 replaces the count; 0 or anything out of range keeps the last one. The loop
        // is inclusive, so 499 fills 500 ten-float records, with the last index at 4996, inside
        // the 5100 entries. Slots 4, 7, 8 and 9 of each record keep their old values.
        if(t_newfigure>0 && t_newfigure<500){
            m_MostStars=t_newfigure;
        }
        t_astar=0;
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
    public final int p_ResetParticles(int t_newfigure){
        int t_apart=0;
        if(t_newfigure>0 && t_newfigure<500){
            m_MostParticles=t_newfigure;
        }
        t_apart=0;
        // The inclusive loop zeroes only slot 0 of MostParticles+1 records; the other slots keep
        // old values.
        while(t_apart<=m_MostParticles){
            m_Part[t_apart*10]=0.0f;
            t_apart+=1;
        }
        return 0;
    }
    public final int p_ResetPlayers(){
        m_n=0;
        // Clears entries 0..499, which covers records 0 to 4 of 100 floats. Entries 500..511 are
        // left untouched.
        while(m_n<=499){
            m_plr[m_n]=0.0f;
            m_n+=1;
        }
        return 0;
    }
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
            // Game types other than 1..3 start no tune.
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
        // This must run before the player setup below, or it would wipe it.
        p_ResetPlayers();
        m_n=1;
        while(m_n<=4){
            // Players 1..4 sit at record n*100, spaced down the screen; jscrh 800 gives y 160,
            // 320, 480, 640.
            m_plr[m_n*100]=1.0f;
            m_plr[m_n*100+1]=128.0f;
            m_plr[m_n*100+2]=(bb_.g_jscrh/5.0f)*(float)m_n;
            m_n+=1;
        }
        m_n=1;
        while(m_n<=10){
            m_grid[m_n]=bb_random.g_Rnd2(20.0f,80.0f);
            m_n+=1;
        }
        m_n=11;
        while(m_n<=20){
            // The floor of 1..4.9 gives whole numbers 1 to 4.
            m_grid[m_n]=(float)Math.floor((double)(bb_random.g_Rnd2(1.0f,4.9f)));
            m_n+=1;
        }
        // Entries 19 and 20 are then replaced by fractional values in 1..3.9.
        m_grid[19]=bb_random.g_Rnd2(1.0f,3.9f);
        m_grid[20]=bb_random.g_Rnd2(1.0f,3.9f);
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
     * Returns "1st!".."10th" for the score's place in the current table. It also overwrites m_n
     * and m_m, which serve as shared counters elsewhere in this class.
     */
    public final String p_MyNth(){
        String t_fout="";
        int t_place=0;
        m_n=0;
        m_m=0;
        while(m_m<=9){
            // A game type's entries are m_High[(GameType-1)*10] to +9, so GameType must be 1..5 to
            // stay within the 50 entries. The first entry the score meets or beats gives the
            // place, so a tie takes that place. A score below all ten leaves m_n at 0 and the
            // result "".
            if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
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
    public final int p_GameOver(){
        float t_floaty=.0f;
        if(m_Ending>0){
            // The fade reaches its 0.7 cap at Ending 28.
            t_floaty=(float)m_Ending/40.0f;
            if(t_floaty>0.7f){
                t_floaty=0.7f;
            }
            p_SetCol(.0f,.0f,.0f,t_floaty);
            p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
            // The banner grows 12 per frame up to 45% of screen height; jscrh 800 caps it at 360
            // by Ending 30.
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
            if(m_n>0){
                p_SetSize(1.0f,-3717.0f);
                p_SetCol(0.0f,125.0f,255.0f,0.5f);
                p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-(float)m_y/1.5f-16.0f,bb_.g_jscrw*0.3f,32.0f);
                p_SetSize(2.0f,-3717.0f);
                p_SetCol(100.0f,255.0f,100.0f,1.0f);
                p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-(float)m_y/1.5f,String.valueOf(new StringBuilder().append("New Highscore\\n           ").append(p_MyNth()).toString()),0.5f,2.0f);
            }
        }
        if(m_GameMode==10){
            m_Ending+=1;
            // After 90 frames the mode leaves 10 and Ending jumps to 75. The mode-below-10 branch
            // then winds it down by 2 a frame, taking about 38 frames to reach 0.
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
}
