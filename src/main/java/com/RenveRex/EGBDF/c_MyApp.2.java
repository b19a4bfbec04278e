package com.RenveRex.EGBDF;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	float m_J_RetinaD=.0f;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_n=0;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	int m_o=0;
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	/**
	 * Returns 1 when the action t_fKey is held and 0 otherwise, except in the branches that return
	 * an m_but value directly. Controller -1 checks only keys and m_but; 0 and up also checks that
	 * joypad. Any t_fKey or g_iCadeControls value not listed gives 0.
	 */
	public final int p_PlayKey(int t_fKey,int t_fStick,int t_fController){
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_1=t_fKey;
				if(t_1==0){
					// && binds tighter than ||, so the analog stick counts only when t_fStick is
					// 1, and only past 0.4 in either direction.
					if((bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fStick==1 || this.m_but[0]!=0)){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_1==3){
						if((bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fStick==1 || this.m_but[3]!=0)){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_1==5){
							if((bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fStick==1 || this.m_but[5]!=0)){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_1==8){
								if((bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fStick==1 || this.m_but[8]!=0)){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_1==10){
									if((bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || this.m_but[10]!=0)){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_1==11){
										if((bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || this.m_but[11]!=0)){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_1==12){
											if((bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || this.m_but[12]!=0)){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_1==13){
												if((bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || this.m_but[13]!=0)){
													return 1;
												}else{
													return 0;
												}
											}else{
												if(t_1==14){
													if((bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || this.m_but[14]!=0)){
														return 1;
													}else{
														return 0;
													}
												}else{
													if(t_1==15){
														if((bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || this.m_but[15]!=0)){
															return 1;
														}else{
															return 0;
														}
													}else{
														if(t_1==99){
															if(bb_.g_isOuya==0){
																if((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || this.m_but[16]!=0 || this.m_but[17]!=0 || this.m_but[19]!=0)){
																	return 1;
																}else{
																	return 0;
																}
															}else{
																// Here the raw m_but[19] value is returned, so
																// callers get whatever that entry holds rather than
																// a forced 1 or 0.
																if(bb_.g_isOuya==1){
																	return this.m_but[19];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// With g_iCadeControls at 1 each action has fewer keys, and for controller -1 actions
			// 13 to 15 come only from m_but.
			if(bb_.g_iCadeControls==1){
				int t_2=t_fKey;
				if(t_2==0){
					if((bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || this.m_but[0]!=0)){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_2==3){
						if((bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || this.m_but[3]!=0)){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_2==5){
							if((bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || this.m_but[5]!=0)){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_2==8){
								if((bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || this.m_but[8]!=0)){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_2==10){
									if((bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || this.m_but[10]!=0)){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_2==11){
										if((bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || this.m_but[11]!=0)){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_2==12){
											if((bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || this.m_but[12]!=0)){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_2==13){
												if((bb_input.g_JoyDown(3,t_fController)!=0 || this.m_but[13]!=0)){
													return 1;
												}else{
													return 0;
												}
											}else{
												if(t_2==14){
													if((bb_input.g_JoyDown(4,t_fController)!=0 || this.m_but[14]!=0)){
														return 1;
													}else{
														return 0;
													}
												}else{
													if(t_2==15){
														if((bb_input.g_JoyDown(5,t_fController)!=0 || this.m_but[15]!=0)){
															return 1;
														}else{
															return 0;
														}
													}else{
														if(t_2==99){
															if((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || this.m_but[16]!=0 || this.m_but[17]!=0 || this.m_but[19]!=0)){
																return 1;
															}else{
																return 0;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_3=t_fKey;
				if(t_3==0){
					if((bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || this.m_but[0]!=0)){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_3==3){
						if((bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || this.m_but[3]!=0)){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_3==5){
							if((bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || this.m_but[5]!=0)){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_3==8){
								if((bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || this.m_but[8]!=0)){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_3==10){
									if((bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || this.m_but[10]!=0)){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_3==11){
										if((bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || this.m_but[11]!=0)){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_3==12){
											if((bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || this.m_but[12]!=0)){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_3==13){
												if((bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || this.m_but[13]!=0)){
													return 1;
												}else{
													return 0;
												}
											}else{
												if(t_3==14){
													if((bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || this.m_but[14]!=0)){
														return 1;
													}else{
														return 0;
													}
												}else{
													if(t_3==15){
														if((bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || this.m_but[15]!=0)){
															return 1;
														}else{
															return 0;
														}
													}else{
														if(t_3==99){
															if(bb_.g_isOuya==0){
																if((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || this.m_but[16]!=0 || this.m_but[17]!=0 || this.m_but[19]!=0)){
																	return 1;
																}else{
																	return 0;
																}
															}else{
																if(bb_.g_isOuya==1){
																	return this.m_but[19];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				int t_4=t_fKey;
				if(t_4==0){
					if((bb_input.g_KeyDown(38)!=0 || this.m_but[0]!=0)){
						return 1;
					}else{
						return 0;
					}
				}else{
					if(t_4==3){
						if((bb_input.g_KeyDown(37)!=0 || this.m_but[3]!=0)){
							return 1;
						}else{
							return 0;
						}
					}else{
						if(t_4==5){
							if((bb_input.g_KeyDown(39)!=0 || this.m_but[5]!=0)){
								return 1;
							}else{
								return 0;
							}
						}else{
							if(t_4==8){
								if((bb_input.g_KeyDown(40)!=0 || this.m_but[8]!=0)){
									return 1;
								}else{
									return 0;
								}
							}else{
								if(t_4==10){
									if((bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || this.m_but[10]!=0)){
										return 1;
									}else{
										return 0;
									}
								}else{
									if(t_4==11){
										if((bb_input.g_KeyDown(17)!=0 || this.m_but[11]!=0)){
											return 1;
										}else{
											return 0;
										}
									}else{
										if(t_4==12){
											if((bb_input.g_KeyDown(16)!=0 || this.m_but[12]!=0)){
												return 1;
											}else{
												return 0;
											}
										}else{
											if(t_4==13){
												return this.m_but[13];
											}else{
												if(t_4==14){
													return this.m_but[14];
												}else{
													if(t_4==15){
														return this.m_but[15];
													}else{
														if(t_4==99){
															if((bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || this.m_but[16]!=0 || this.m_but[17]!=0 || this.m_but[19]!=0)){
																return 1;
															}else{
																return 0;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Sums controllers 0 to 3, so the result is a count from 0 to 4, not a flag. m_but is checked
	 * in every call, so one held m_but entry alone adds 4.
	 */
	public final int p_PlayKeyAll(int t_fKey,int t_fStick){
		int t_total=0;
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			t_total+=p_PlayKey(t_fKey,t_fStick,t_i);
		}
		return t_total;
	}
	/**
	 * Colour channels default to 255 and alpha to 1, and blend mode to 1.
	 */
	public final int p_ResetDraw(){
		this.m_J_Scale_X=1.0f;
		this.m_J_Scale_Y=1.0f;
		this.m_J_Rot=0.0f;
		this.m_J_R=255.0f;
		this.m_J_G=255.0f;
		this.m_J_B=255.0f;
		this.m_J_A=1.0f;
		this.m_J_Blend=1;
		return 0;
	}
	// -3717 marks an argument that was not given
	public final int p_CLS2D(float t_r,float t_g,float t_b,float t_a){
		// The clip area goes back to the full g_jscrw by g_jscrh screen on every clear.
		this.m_J_ClipA=0.0f;
		this.m_J_ClipB=0.0f;
		this.m_J_ClipC=(float)(bb_.g_jscrw);
		this.m_J_ClipD=(float)(bb_.g_jscrh);
		if(t_r>-3717.0f){
			this.m_J_CLS_R=t_r;
			this.m_J_CLS_G=t_g;
			this.m_J_CLS_B=t_b;
			this.m_J_CLS_A=t_a;
		}
		// Emptying the queue here means sprites queued before this call are dropped.
		p_ResetDraw();
		this.m_sprtup=0;
		return 0;
	}
	/**
	 * With one argument the scale is uniform, since Y copies X unless t_fy is given.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		this.m_J_Scale_X=t_fx;
		this.m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			this.m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	// Each queued sprite takes 15 floats in m_sprt
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// Layout per sprite: 0 image, 1-2 position, 3 rotation, 4-5 scale, 6 frame, 7 alpha, 10-12
		// colour, 13 blend; 8, 9 and 14 are not written here. 37485 is 37500 minus 15, so at most
		// 2500 entries fit, and further calls are ignored until m_sprtup is reset.
		if(this.m_sprtup<37485){
			this.m_sprt[this.m_sprtup]=(float)(t_fi);
			this.m_sprt[this.m_sprtup+1]=t_fx;
			this.m_sprt[this.m_sprtup+2]=t_fy;
			this.m_sprt[this.m_sprtup+6]=t_ff;
			this.m_sprt[this.m_sprtup+4]=this.m_J_Scale_X;
			this.m_sprt[this.m_sprtup+5]=this.m_J_Scale_Y;
			this.m_sprt[this.m_sprtup+3]=this.m_J_Rot;
			this.m_sprt[this.m_sprtup+7]=this.m_J_A;
			this.m_sprt[this.m_sprtup+10]=this.m_J_R;
			this.m_sprt[this.m_sprtup+11]=this.m_J_G;
			this.m_sprt[this.m_sprtup+12]=this.m_J_B;
			this.m_sprt[this.m_sprtup+13]=(float)(this.m_J_Blend);
			this.m_sprtup+=15;
		}
		return 0;
	}
	public final int p_Alpha(float t_fa){
		this.m_J_A=t_fa;
		return 0;
	}
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		this.m_J_R=t_fr;
		this.m_J_G=t_fg;
		this.m_J_B=t_fb;
		// -3717 keeps the current alpha.
		if(t_fa>-3717.0f){
			this.m_J_A=t_fa;
		}
		return 0;
	}
	// Queued like a sprite, with image index -3717 marking a filled rectangle
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		if(this.m_sprtup<37485){
			this.m_sprt[this.m_sprtup]=-3717.0f;
			this.m_sprt[this.m_sprtup+1]=t_fx;
			this.m_sprt[this.m_sprtup+2]=t_fy;
			this.m_sprt[this.m_sprtup+6]=0.0f;
			// For a rectangle the scale slots carry width and height, and the frame is 0.
			this.m_sprt[this.m_sprtup+4]=t_fw;
			this.m_sprt[this.m_sprtup+5]=t_fh;
			this.m_sprt[this.m_sprtup+3]=this.m_J_Rot;
			this.m_sprt[this.m_sprtup+7]=this.m_J_A;
			this.m_sprt[this.m_sprtup+10]=this.m_J_R;
			this.m_sprt[this.m_sprtup+11]=this.m_J_G;
			this.m_sprt[this.m_sprtup+12]=this.m_J_B;
			this.m_sprt[this.m_sprtup+13]=(float)(this.m_J_Blend);
			this.m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Draws the image, then returns 1 if any of the 10 touch points lies strictly inside it while
	 * m_mdAll is above 0. m_imgd keeps width at image*3 and height at image*3+1. Example: width
	 * 64, m_J_RetinaD 1, scale 1 gives a hit zone of x-32 to x+32.
	 */
	public final int p_Button(int t_image,float t_x,float t_y,int t_f){
		p_DrawImg(t_image,t_x,t_y,(float)(t_f));
		this.m_o=0;
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			if(this.m_tx[t_i]>t_x-this.m_imgd[t_image*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5f){
				if(this.m_tx[t_i]<this.m_imgd[t_image*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5f+t_x){
					if(this.m_ty[t_i]>t_y-this.m_imgd[t_image*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f){
						if(this.m_ty[t_i]<this.m_imgd[t_image*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f+t_y){
							if(this.m_mdAll>0){
								this.m_o=1;
							}
						}
					}
				}
			}
		}
		return this.m_o;
	}
	public final int p_PlaySFX(int t_sound,float t_pitch,float t_volume,float t_p){
		// Sound plays only when m_Set[5] is 1 or 2.
		if(this.m_Set[5]==1 || this.m_Set[5]==2){
			// Rotates through channel slots 0 to 23 and stops what is on the slot first, so the
			// 25th sound cuts off the 1st. t_sound must be 0 to 99.
			this.m_LChan=(this.m_LChan+1)%24;
			if(this.m_LChan<0){
				this.m_LChan=0;
			}
			if(this.m_LChan>31){
				this.m_LChan=0;
			}
			bb_audio.g_StopChannel(this.m_chan[this.m_LChan]);
			bb_audio.g_PlaySound(this.m_sfx[t_sound],this.m_chan[this.m_LChan],0);
			bb_audio.g_SetChannelRate(this.m_chan[this.m_LChan],t_pitch);
			bb_audio.g_SetChannelVolume(this.m_chan[this.m_LChan],t_volume);
			bb_audio.g_SetChannelPan(this.m_chan[this.m_LChan],t_p);
		}
		return 0;
	}
	public final int p_Text(float t_x,float t_y,String t_txt,float t_sp,float t_lsp){
		// The leading space is measured and advanced over but not drawn, since its glyph index is
		// 0.
		t_txt=" "+t_txt;
		int t_newLineCount=0;
		int t_totalWidth=0;
		// Width covers the added space plus all but the last character. The int cast drops
		// fractions at each step.
		for(int t_i=0;t_i<=t_txt.length()-2;t_i=t_i+1){
			int t_char=(int)t_txt.charAt(t_i)-32;
			float t_offset=0.0f;
			// Per-glyph spacing adjustments, in pixels before scaling. The same table is repeated
			// below and both must stay in step, or the centring will not match the drawn text.
			if(t_char==77 || t_char==87){
				t_offset=2.0f;
			}
			if(t_char==45 || t_char==55){
				t_offset=1.0f;
			}
			if(t_char==70 || t_char==73 || t_char==76){
				t_offset=-3.0f;
			}
			if(t_char==83 || t_char==74 || t_char==75 || t_char==82 || t_char==84 || t_char==78 || t_char==90){
				t_offset=-1.0f;
			}
			t_totalWidth=(int)((float)t_totalWidth+(float)(this.m_imgd[this.m_J_Font*3]+t_offset)*this.m_J_Scale_X);
		}
		// After this shift t_lsp 1 keeps y, t_lsp 0 moves y down half a glyph height, and t_lsp 2
		// moves it up half.
		t_lsp=t_lsp-1.0f;
		// At rotation 0 this moves x back by width*t_sp/2: t_sp 0 starts at x, t_sp 1 centres on
		// x.
		float t_xPos=t_x+(float)Math.sin((double)((-this.m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)t_totalWidth*(t_sp/2.0f);
		float t_yPos=t_y-(float)Math.cos((double)((-this.m_J_Rot-90.0f)*bb_std_lang.D2R))*(float)t_totalWidth*(t_sp/2.0f);
		t_xPos=t_xPos+(float)Math.sin((double)(-this.m_J_Rot*bb_std_lang.D2R))*(float)(this.m_imgd[this.m_J_Font*3+1]*this.m_J_Scale_Y)*(t_lsp/2.0f);
		t_yPos=t_yPos-(float)Math.cos((double)(-this.m_J_Rot*bb_std_lang.D2R))*(float)(this.m_imgd[this.m_J_Font*3+1]*this.m_J_Scale_Y)*(t_lsp/2.0f);
		float t_startX=t_xPos;
		float t_startY=t_yPos;
		for(int t_i2=0;t_i2<=t_txt.length()-1;t_i2=t_i2+1){
			int t_p=(int)t_txt.charAt(t_i2)-32;
			float t_xp=0.0f;
			if(t_p==77 || t_p==87){
				t_xp=2.0f;
			}
			if(t_p==45 || t_p==55){
				t_xp=1.0f;
			}
			if(t_p==70 || t_p==73 || t_p==76){
				t_xp=-3.0f;
			}
			if(t_p==83 || t_p==74 || t_p==75 || t_p==82 || t_p==84 || t_p==78 || t_p==90){
				t_xp=-1.0f;
			}
			// A literal backslash followed by 'n' starts a new line
			if((int)t_txt.charAt(t_i2)==92 && t_i2+1<t_txt.length() && (int)t_txt.charAt(t_i2+1)==110){
				t_i2+=1;
				// -32 makes the pair neither drawn nor advanced. Each new line is placed from the
				// start point, not from the previous line.
				t_p=-32;
				t_newLineCount+=1;
				t_xPos=t_startX+(float)Math.sin((double)((-this.m_J_Rot+180.0f)*bb_std_lang.D2R))*((float)(this.m_imgd[this.m_J_Font*3+1]+t_xp)*this.m_J_Scale_Y*(float)(t_newLineCount));
				t_yPos=t_startY-(float)Math.cos((double)((-this.m_J_Rot+180.0f)*bb_std_lang.D2R))*((float)(this.m_imgd[this.m_J_Font*3+1]+t_xp)*this.m_J_Scale_Y*(float)(t_newLineCount));
			}
			// Characters from code 160 up are not drawn but still advance.
			if(t_p>0 && t_p<128){
				p_DrawImg(this.m_J_Font,t_xPos,t_yPos,(float)(t_p));
			}
			if(t_p>-32){
				t_xPos=t_xPos+(float)Math.sin((double)((-this.m_J_Rot+90.0f)*bb_std_lang.D2R))*((float)(this.m_imgd[this.m_J_Font*3]+t_xp)*this.m_J_Scale_X);
				t_yPos=t_yPos-(float)Math.cos((double)((-this.m_J_Rot+90.0f)*bb_std_lang.D2R))*((float)(this.m_imgd[this.m_J_Font*3]+t_xp)*this.m_J_Scale_X);
			}
		}
		return 0;
	}
	// Pads the number on the left with the given text to the given number of characters
	public final String p_rstr(int t_r,int t_p,String t_s){
		// Builds t_p+1 copies of t_s, appends the number and keeps the last t_p characters.
		// Example: (7,3,"0") gives "00007" and then "007". A number longer than t_p loses its
		// leading digits: (1234,3,"0") gives "234". The loop leaves m_n at t_p+1.
		String t_f=t_s;
		for(this.m_n=1;this.m_n<=t_p;this.m_n=this.m_n+1){
			t_f=t_f+t_s;
		}
		t_f=t_f+String.valueOf(t_r);
		return bb_std_lang.slice(t_f,-t_p);
	}
}
