package com.RenveRex.EGBDF;

// Stand-in for mojo's audio module. There is no sound device: it keeps each channel's sound,
// rate, volume, pan and playing state, and the music stream's path, loop and paused state.
class bb_audio{
	static c_Sound[] g_channelSound=new c_Sound[32];
	static float[] g_channelRate=new float[32];
	static float[] g_channelVolume=new float[32];
	static float[] g_channelPan=new float[32];
	static int[] g_channelPlaying=new int[32];
	static String g_musicPath="";
	static int g_musicLoop=0;
	static int g_musicPlaying=0;
	static int g_musicPaused=0;
	// A missing file gives null.
	public static c_Sound g_LoadSound(String t_path){
		if(bb_audio.class.getClassLoader().getResource(t_path)==null){
			return null;
		}
		c_Sound t_sound=new c_Sound();
		t_sound.m_path=t_path;
		return t_sound;
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_channelSound[t_channel]=t_sound;
		g_channelPlaying[t_channel]=1;
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		g_channelPlaying[t_channel]=0;
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_channelRate[t_channel]=t_rate;
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_channelVolume[t_channel]=t_volume;
		return 0;
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g_channelPan[t_channel]=t_pan;
		return 0;
	}
	// Flag 1 loops. A missing file gives -1 and plays nothing.
	public static int g_PlayMusic(String t_path,int t_flags){
		if(bb_audio.class.getClassLoader().getResource(t_path)==null){
			return -1;
		}
		g_musicPath=t_path;
		g_musicLoop=t_flags&1;
		g_musicPlaying=1;
		g_musicPaused=0;
		return 0;
	}
	public static int g_StopMusic(){
		g_musicPlaying=0;
		g_musicPaused=0;
		return 0;
	}
	public static int g_PauseMusic(){
		g_musicPaused=g_musicPlaying;
		return 0;
	}
	public static int g_ResumeMusic(){
		g_musicPaused=0;
		return 0;
	}
}
