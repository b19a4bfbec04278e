package com.RenveRex.EGBDF;

// Stand-in for mojo's Sound: the loaded file's path (the stand-in has no sound device).
class c_Sound extends Object{
	String m_path="";
}
