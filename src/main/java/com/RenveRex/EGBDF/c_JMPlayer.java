package com.RenveRex.EGBDF;

// The framework's tune player. A tune plays as the mojo music stream "sfx/<name>.ogg".
class c_JMPlayer extends Object{
	int m_Playing=0;
	int m_Paused=0;
	public final c_JMPlayer m_JMPlayer_new(){
		return this;
	}
	public final int p_JM_Init(int t_a,int t_b,int t_c,int t_d,int t_e){
		m_Playing=0;
		m_Paused=0;
		return 0;
	}
	public final int p_JM_StartTune(String t_name,int t_seed,int t_tempo){
		p_JM_Stop(0);
		if(bb_audio.g_PlayMusic("sfx/"+t_name+".ogg",1)==0){
			m_Playing=1;
		}
		return 0;
	}
	// Called every update: music off stops the tune, and the paused flag pauses and resumes it.
	public final int p_JM_Alive_U(int t_paused,int t_musicOn){
		if(m_Playing==1 && t_musicOn==0){
			p_JM_Stop(0);
		}
		if(m_Playing==1 && t_paused!=0 && m_Paused==0){
			bb_audio.g_PauseMusic();
			m_Paused=1;
		}
		if(m_Playing==1 && t_paused==0 && m_Paused==1){
			bb_audio.g_ResumeMusic();
			m_Paused=0;
		}
		return 0;
	}
	public final int p_JM_Alive_R(){
		return m_Playing;
	}
	public final int p_JM_Stop(int t_fade){
		if(m_Playing==1){
			bb_audio.g_StopMusic();
			m_Playing=0;
			m_Paused=0;
		}
		return 0;
	}
}
