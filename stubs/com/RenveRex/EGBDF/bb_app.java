package com.RenveRex.EGBDF;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Stand-in for mojo's app module: the update rate the host (bb_host) runs at, the clock, and the
// saved state, one string kept in a file between runs. The file is the system property
// egbdf.save, or .EGBDF/state.txt in the user's home.
class bb_app{
	static int g_updateRate=0;
	static long g_started=System.nanoTime();
	public static int g_SetUpdateRate(int t_hertz){
		g_updateRate=t_hertz;
		return 0;
	}
	public static int g_Millisecs(){
		return (int)((System.nanoTime()-g_started)/1000000L);
	}
	static File g_StateFile(){
		String t_path=System.getProperty("egbdf.save");
		if(t_path==null){
			return new File(System.getProperty("user.home"),".EGBDF/state.txt");
		}
		return new File(t_path);
	}
	public static String g_LoadState(){
		try{
			return new String(Files.readAllBytes(g_StateFile().toPath()),StandardCharsets.UTF_8);
		}catch(IOException t_e){
			return "";
		}
	}
	public static int g_SaveState(String t_state){
		File t_file=g_StateFile();
		try{
			if(t_file.getParentFile()!=null){
				t_file.getParentFile().mkdirs();
			}
			Files.write(t_file.toPath(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			bb_std_lang.print("State not saved: "+t_e.getMessage());
		}
		return 0;
	}
}
