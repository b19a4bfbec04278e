package com.RenveRex.EGBDF;

// Stand-in for mojo's App class. m_App_new registers the app with the host (bb_host), which then
// calls the On* methods; the app overrides them.
class c_App extends Object{
	public c_App m_App_new(){
		bb_host.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
