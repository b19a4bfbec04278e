package com.RenveRex.EGBDF;

import java.util.ArrayList;

// Stand-in for Monkey's language support: printing, errors and the string and array helpers.
class bb_std_lang{
	static final float D2R=0.017453292519943295f;
	public static int print(String t_str){
		System.out.println(t_str);
		return 0;
	}
	// Ends the program: the host exits quietly for "", and reports any other message as an error.
	public static int error(String t_err){
		throw new RuntimeException(t_err);
	}
	// Splits on the literal separator and keeps empty fields.
	public static String[] split(String t_str,String t_sep){
		ArrayList<String> t_out=new ArrayList<String>();
		int t_from=0;
		int t_at=t_str.indexOf(t_sep);
		while(t_at>=0){
			t_out.add(t_str.substring(t_from,t_at));
			t_from=t_at+t_sep.length();
			t_at=t_str.indexOf(t_sep,t_from);
		}
		t_out.add(t_str.substring(t_from));
		return t_out.toArray(new String[0]);
	}
	// A negative start counts from the end.
	public static String slice(String t_str,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_str.length()+t_from);
		}
		return t_str.substring(Math.min(t_from,t_str.length()));
	}
	public static int length(Object[] t_arr){
		return t_arr.length;
	}
}
