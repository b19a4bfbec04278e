package com.RenveRex.EGBDF;

// The game's main module: its globals, the credit lines and the program's start.
class bb_{
	static int g_DebugMode=0;
	static int g_isOuya=0;
	static float g_overscan=0.0f;
	static int g_HasMusic=0;
	static int g_HasMusicStream=1;
	// Design size; g_jscrw and g_jscrh are the virtual size that p_OnRender sets every frame.
	static float g_rawscrw=480.0f;
	static float g_rawscrh=320.0f;
	static float g_jscrw=480.0f;
	static float g_jscrh=320.0f;
	static int g_iCadeControls=0;
	static int g_OnScreenControls=0;
	static int g_AccelerometerControls=0;
	// p_CreditBox cycles through all but the last line.
	static String[] g_CreditText=new String[]{"Thanks for playing!","Design and code","Art and sound","Press a key to close",""};
	public static int g_Main(){
		(new c_MyApp()).m_MyApp_new();
		return 0;
	}
}
