package com.RenveRex.EGBDF;

// Stand-in for Monkey's async event module. Nothing here starts an async operation.
class bb_asyncevent{
	public static int g_UpdateAsyncEvents(){
		return 0;
	}
}
