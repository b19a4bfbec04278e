package com.RenveRex.EGBDF;

import java.util.Random;

// Stand-in for Monkey's random module.
class bb_random{
	static Random g_generator=new Random();
	// A float in [lo, hi).
	public static float g_Rnd2(float t_lo,float t_hi){
		return t_lo+g_generator.nextFloat()*(t_hi-t_lo);
	}
}
