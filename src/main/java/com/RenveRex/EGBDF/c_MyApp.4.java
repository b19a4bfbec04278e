package com.RenveRex.EGBDF;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{

    int m_Paused=0;
    int[] m_Set=new int[25];

    int m_J_MusicPlaying=0;

    int[] m_td=new int[10];
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];

    float m_J_R=.0f;
    float m_J_G=.0f;
    float m_J_B=.0f;

    int m_Score=0;

    float m_scrx=.0f;
    float m_scry=.0f;

    int m_GameStage=0;

    int m_MostStars=100;
    float[] m_Star=new float[5100];
    float[] m_plr=new float[512];
    int m_MostParticles=250;

    float[] m_Part=new float[5100];

    int m_ReqError=0;
    int m_ReqTick=0;

    /**
     * Adding 0.99 before flooring lets the upper bound itself come out, so p_Rand(0,255) yields
     * whole numbers 0 to 255 inclusive.
     */
    public final int p_Rand(float t_fa,float t_fb){
        return (int)((float)Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f)));
    }

    /**
     * Moves every star by the view movement scaled by its depth, wraps stars that leave the padded
     * screen, and draws them. Leaves draw state reset on both entry and exit.
     */
    public final int p_DoStars(float t_movex,float t_movey){
        int t_astar=0;
        p_ResetDraw();
        {
            t_astar=0;
            while(t_astar<=m_MostStars){
                // Slot 3 scales both the movement and the alpha, so faint stars drift slower and
                // read as further away.
                m_Star[t_astar*10+1]+=m_Star[t_astar*10+3]*t_movex;
                m_Star[t_astar*10+2]+=m_Star[t_astar*10+3]*t_movey;
                // The jump is the full padded width, so a star lands just inside the opposite
                // margin rather than past it. With jscrw 640 and overscan 0, x -17 becomes 655,
                // which is under the 656 limit and won't wrap straight back. The other coordinate,
                // depth and frame are re-rolled so the star doesn't repeat.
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
                m_Star[t_astar*10+5]+=m_Star[t_astar*10+6];
                p_Alpha(m_Star[t_astar*10+3]);
                p_DrawImg(96,m_Star[t_astar*10+1],m_Star[t_astar*10+2],m_Star[t_astar*10]);
                t_astar=t_astar+1;
            }
        }
        p_ResetDraw();
        return 0;
    }

    /**
     * Returns the base index (slot times 10) of the highest-numbered free slot, or -1 when all 251
     * are in use. Callers write at that index and the nine after it.
     */
    public final int p_FreeParticle(){
        int t_fn=0;
        int t_fc=0;
        t_fc=-1;
        {
            t_fn=0;
            while(t_fn<=m_MostParticles){
                if(m_Part[t_fn*10]==0.0f){
                    t_fc=t_fn*10;
                }
                t_fn=t_fn+1;
            }
        }
        return t_fc;
    }

    /**
     * t_fparam goes to slot 9 and t_fparam2 to slot 8, the reverse of their argument order. If no
     * slot is free the particle is silently dropped.
     */
    public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife){
        int t_ff=0;
        t_ff=p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)(t_fType);
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            m_Part[t_ff+3]=t_fgx;
            m_Part[t_ff+4]=t_fgy;
            m_Part[t_ff+5]=(float)(p_Rand(0.0f,360.0f));
            m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
            // Stored as life+1, so a life of 0 starts at full alpha and fades over about 100
            // frames in p_DoParticles.
            m_Part[t_ff+7]=(float)(t_flife+1);
            m_Part[t_ff+8]=(float)(t_fparam2);
            m_Part[t_ff+9]=(float)(t_fparam);
        }
        return 0;
    }

    /**
     * Each call is worth one more point than the last (1, 2, 3...) until m_plr[30] is reset, which
     * p_RequestButton does while m_ReqError is set. t_fScore plays no part. The number floats at
     * three quarters across the screen in ink 3.
     */
    public final int p_GiveBonus(int t_fScore){
        int t_fbonusn=0;
        m_plr[30]+=1.0f;
        t_fbonusn=(int)(m_plr[30]);
        m_Score+=t_fbonusn;
        p_AddParticle(98,0.75f*bb_.g_jscrw,32.0f,0.0f,3.0f,t_fbonusn,3,0);
        return 0;
    }

    /**
     * Returns 1 if any of the 10 active touches lies strictly inside the w-by-h box centred on
     * (x,y). A touch exactly on the edge does not count.
     */
    public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fn=0;
        int t_fo=0;
        t_fo=0;
        {
            t_fn=0;
            while(t_fn<=9){
                if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fw*0.5f+t_fx && m_ty[t_fn]<t_fh*0.5f+t_fy){
                    t_fo=1;
                }
                t_fn=t_fn+1;
            }
        }
        return t_fo;
    }

    /**
     * Draws the four answer buttons 96 pixels above, below, left and right of centre. t_fn (1 to
     * 4) is the correct one. Returns 1 for a correct press, -1 for a wrong press or a timeout,
     * otherwise 0. While m_ReqError is above 0 every button is red and no press is taken.
     */
    public final int p_RequestButton(int t_fn){
        int t_fout=0;
        float t_fx=0.0f;
        float t_fy=0.0f;
        t_fout=0;
        if(m_Paused==0){
            t_fx=bb_.g_jscrw/2.0f;
            t_fy=bb_.g_jscrh/2.0f-96.0f;
            p_SetCol(255.0f,255.0f,255.0f,0.3f);
            if(m_ReqError>0){
                p_SetCol(255.0f,0.0f,0.0f,0.7f);
                m_plr[30]=0.0f;
            }
            if(t_fn==1 && m_ReqError==0){
                p_SetCol(100.0f,255.0f,100.0f,0.5f);
                // The marker orbits at 3 degrees per tick, one full turn in 120 ticks, matching
                // the ReqTick>119 timeout below.
                p_Oval(t_fx+(float)Math.sin((float)(m_ReqTick*3)*bb_std_lang.D2R)*32.0f,t_fy-(float)Math.cos((float)(m_ReqTick*3)*bb_std_lang.D2R)*32.0f,8.0f,8.0f);
                p_SetCol(255.0f,255.0f,255.0f,0.8f);
                // Blinks on an 800 ms cycle, tinted for the first 400 ms.
                if((bb_app.g_Millisecs()%800)<400){
                    p_SetCol(200.0f,255.0f,180.0f,0.8f);
                }
                if(p_MouseIn_Centered(t_fx,t_fy,64.0f,64.0f)!=0 || p_PlayKey(0,1,0)!=0 || p_PlayKey(13,1,0)!=0){
                    t_fout=1;
                }
            }
            // A wrong press sets m_ReqError to 26 and skips drawing the remaining buttons and the
            // timeout check for this frame.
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
                            // The timeout is checked after the presses, so it overrides a correct
                            // press in the same frame and the success sound is not played.
                            if(m_ReqTick>119 && m_GameStage<5){
                                p_PlaySFX(3,1.0f,1.0f,0.0f);
                                t_fout=-1;
                            }else{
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
     * Always stops the current tune first. The new one, at "sfx/<name>.ogg", starts only when
     * m_Set[5] is 1 or 3, otherwise music stays off.
     */
    public final int p_PlayTune(String t_fname,int t_floop){
        String t_sfile_mus="";
        t_sfile_mus="sfx/"+t_fname;
        t_sfile_mus+=".ogg";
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
     * Direction is in degrees with 0 pointing up and 90 to the right. For example, direction 90 at
     * power 5 gives velocity (5, 0).
     */
    public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
        int t_ff=0;
        // -3717 marks "pick a random value"
        if(t_fdirection==-3717.0f){
            t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
        }
        if(t_fpower==-3717.0f){
            t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
        }
        t_ff=p_FreeParticle();
        if(t_ff>-1){
            m_Part[t_ff]=(float)(t_ftype);
            m_Part[t_ff+1]=t_fx;
            m_Part[t_ff+2]=t_fy;
            m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
            m_Part[t_ff+4]=-(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
            m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
            m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
            // Life above 1 is clamped to full alpha when drawn, so these particles stay opaque for
            // up to 30 frames before visibly fading.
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
     * Sets m_J_R/G/B from palette entry t_fn scaled by t_fd, clamped to 0 to 255. Entries outside
     * 1 to 9 give grey 76.5. With t_fd 2, any 0.5 component reaches 255.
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

    public final int p_DoParticles(){
        int t_apart=0;
        int t_ID2=0;
        p_ResetDraw();
        {
            t_apart=0;
            while(t_apart<=m_MostParticles){
                t_ID2=t_apart*10;
                if(m_Part[t_ID2]>0.0f){
                    m_Part[t_ID2+1]+=m_Part[t_ID2+3];
                    m_Part[t_ID2+2]+=m_Part[t_ID2+4];
                    m_Part[t_ID2+5]+=m_Part[t_ID2+6];
                    p_SetRot(m_Part[t_ID2+5]);
                    // Text particles (99 and 98) are never rotated. 99 is drawn in world space
                    // minus scroll, 98 in screen space.
                    if(m_Part[t_ID2]==99.0f){
                        p_SetRot(0.0f);
                    }
                    if(m_Part[t_ID2]==98.0f){
                        p_SetRot(0.0f);
                        // Type 98 starts moving down at 3 and slows by 0.1 per frame to a stop.
                        // Its text size 5 minus that speed grows from 2 to 5 meanwhile.
                        m_Part[t_ID2+4]-=0.1f;
                        if(m_Part[t_ID2+4]<0.0f){
                            m_Part[t_ID2+4]=0.0f;
                        }
                    }
                    // Type 2 has horizontal drag and falls under gravity.
                    if(m_Part[t_ID2]==2.0f){
                        m_Part[t_ID2+3]*=0.95f;
                        m_Part[t_ID2+4]+=0.2f;
                    }
                    p_Alpha(m_Part[t_ID2+7]);
                    if(m_Part[t_ID2+7]>1.0f){
                        p_Alpha(1.0f);
                    }
                    p_SetSize(1.0f,-3717.0f);
                    m_J_R=255.0f;
                    m_J_G=255.0f;
                    m_J_B=255.0f;
                    p_Ink((int)(m_Part[t_ID2+8]),1);
                    if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
                        p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
                    }
                    if(m_Part[t_ID2]==99.0f){
                        p_SetSize(3.0f,-3717.0f);
                        p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f);
                    }
                    if(m_Part[t_ID2]==98.0f){
                        p_SetSize(5.0f-m_Part[t_ID2+4],-3717.0f);
                        p_Text(m_Part[t_ID2+1],m_Part[t_ID2+2],String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f);
                    }
                    // At 0.01 per frame, a particle with life 1 is freed after about 100 frames,
                    // once the value drops below 0.
                    m_Part[t_ID2+7]-=0.01f;
                    if(m_Part[t_ID2+7]<0.0f){
                        m_Part[t_ID2]=0.0f;
                    }
                }
                t_apart=t_apart+1;
            }
        }
        p_ResetDraw();
        return 0;
    }
}
