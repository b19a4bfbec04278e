package com.RenveRex.EGBDF;

/**
 * Menu, local highscores and a fixed-size sprite queue. The m_ fields are shared scratch state, so
 * methods overwrite m_g, m_n, m_u, m_x and m_y freely.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode = 0;
	int[] m_imgd = new int[300];
	int m_J_Font = 0;
	int m_GameType = 0;
	int m_MenuIn = 0;
	int m_n = 0;
	int[] m_High = new int[50];
	int m_c = 0;
	int m_b = 0;
	int m_g = 0;
	int m_Orientation = 0;
	int m_sprtup = 0;
	/**
	 * Holds 2500 queued entries of 15 floats each.
	 */
	float[] m_sprt = new float[37500];
	int m_a = 0;
	int m_mx = 0;
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	float m_J_Scale_Y = 0;
	float m_J_Rot = 0;
	float m_J_R = 0;
	float m_J_G = 0;
	float m_J_B = 0;
	float m_J_A = 0;
	int m_J_Blend = 0;
	float m_BarWide = 0;
	int m_t = 0;
	int m_s = 0;
	int m_l = 0;
	int m_m = 0;
	int m_MenuSelect = 0;
	float m_CogSpin = 0;
	float m_MenuPush = 0;
	float m_MenuScrollAim = 0;
	float m_MenuAccel = 0;
	float m_MenuScroll = 0;
	int m_MenuOrientation = 0;
	int m_y = 0;
	int m_x = 0;
	int m_j = 0;
	int m_k = 0;
	int m_d = 0;
	int m_MenuFocus = 0;
	int m_OptionsSelect = 0;
	int m_u = 0;
	int m_Score = 0;
	int m_wr = 0;

	public final int p_SetRot(float t_r2){
		// The stored rotation has the opposite sign from the argument.
		m_J_Rot = -t_r2;
		return 0;
	}
	public final int p_Menu(){
		p_CLS2D(0.0f, 80.0f, 180.0f, 1.0f);
		if (m_MenuIn < 0){
			// The int cast truncates toward zero, so this steps by one per frame. For example, -3
			// + 0.25 = -2.75 becomes -2.
			m_MenuIn = (int)(m_MenuIn + 0.25f);
		}
		m_BarWide = 140.0f;
		// Key 99 raises bb_std_lang.error unless running on Ouya.
		if (m_kdis == 0 && m_mdis == 0 && p_PlayKeyAll(99, 1) != 0 && bb_.g_isOuya == 0){
			bb_std_lang.error("");
		}
		// On Ouya, switches to game mode 4 instead of raising the error.
		if (m_kdis == 0 && m_mdis == 0 && (p_PlayKeyAll(99, 1) != 0 || bb_input.g_KeyDown(27) != 0) && bb_.g_isOuya == 1){
			m_GameMode = 4;
			m_kdis = 1;
			m_mdis = 1;
		}
		p_ResetDraw();
		p_SetSize(1.0f, -3717.0f);
		p_DrawImg(99, bb_.g_jscrw / 2.0f, bb_.g_jscrh * 0.3f + m_MenuIn * 16, 0.0f);
		p_SetSize(1.0f, -3717.0f);
		p_Alpha(1.0f);
		p_DrawImg(99, bb_.g_jscrw * 0.5f, bb_.g_jscrh * 0.7f - m_MenuIn * 20, 2.0f);
		p_SetSize(1.0f, -3717.0f);
		p_DrawImg(98, bb_.g_jscrw * 0.4f, bb_.g_jscrh * 0.2f + m_MenuIn * 12, 0.0f);
		p_SetCol(0.0f, 0.0f, 0.0f, 0.4f);
		p_Rect(bb_.g_jscrw - m_BarWide - m_MenuIn * 4, 0.0f, m_BarWide, bb_.g_jscrh);
		p_ResetDraw();
		p_SetCol(255.0f, 255.0f, 255.0f, 0.75f);
		p_SetSize(1.0f, -3717.0f);
		p_SetCol(255.0f, 200.0f, 100.0f, 1.0f);
		p_SetSize(1.5f, -3717.0f);
		// For game type T, the top table starts at m_High[(T-1)*10] and the last-scores table 10
		// slots later.
		m_g = (m_GameType - 1) * 10;
		m_t = (int)(m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
		// Height left for each list. For example, with jscrh 480 this is 480 - 90 - 240 = 150, and
		// with a 20px line height m_l becomes 7.
		m_s = (int)(bb_.g_jscrh - 90.0f - bb_.g_jscrh / 2.0f);
		// number of score lines that fit into half the screen
		m_l = (int)(float)(Math.floor((float)(m_s / m_t)));
		// Clamped to 1..10 because each score table holds ten entries.
		if (m_l < 1){
			m_l = 1;
		}
		if (m_l > 10){
			m_l = 10;
		}
		String t_ftxto = "Top " + String.valueOf(m_l);
		if (m_l == 1){
			t_ftxto = "Highscore";
		}
		m_m = 0;
		while (true){
			if (m_m <= (m_l - 1))
			{
			}else{
				break;
			}
			t_ftxto = t_ftxto + "" + "\\n" + p_rstr(m_High[m_g + m_m],11," ");
			m_m = m_m + 1;
		}
		if (m_CreditsOn == 0 && m_BadgesOn == 0 && m_OptionsOn == 0 && m_MenuSelect < 2){
			p_Text(20.0f + (bb_.g_jscrw - m_BarWide - m_MenuIn * 4), 60.0f, t_ftxto, 0.0f, 0.0f);
		}
		p_SetCol(200.0f, 255.0f, 100.0f, 1.0f);
		p_SetSize(1.5f, -3717.0f);
		m_g = m_g + 10;
		t_ftxto = "Last " + String.valueOf(m_l);
		if (m_l == 1){
			t_ftxto = "Last";
		}
		m_m = 0;
		while (true){
			if (m_m <= (m_l - 1))
			{
			}else{
				break;
			}
			t_ftxto = t_ftxto + "" + "\\n" + p_rstr(m_High[m_g + m_m],11," ");
			m_m = m_m + 1;
		}
		if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0 && m_MenuSelect < 2){
			p_Text(20.0f + (bb_.g_jscrw - m_BarWide - m_MenuIn * 4), 20.0f + bb_.g_jscrh / 2.0f, t_ftxto, 0.0f, 0.0f);
		}
		// Only entries 1 and 2 exist. Entry 1 starts a game type, and entry 2 (the cog) opens
		// options.
		if (m_MenuSelect < 1 || m_MenuSelect > 2){
			m_MenuSelect = 1;
		}
		if (m_MenuSelect == 2){
			m_CogSpin = m_CogSpin + 0.5f;
		}
		// spacing between menu entries
		m_g = 88;
		if (m_MenuSelect < 2){
			m_GameType = m_MenuSelect;
		}
		if (m_mdAll == 0){
			m_MenuPush = 0.0f;
		}
		m_MenuScrollAim = m_MenuScrollAim + m_MenuAccel;
		// The scroll closes 1/8 of the remaining gap each frame.
		m_MenuScroll = m_MenuScroll - (m_MenuScroll - m_MenuScrollAim) / 8.0f;
		if (m_MenuAccel != 0.0f){
			// The push decays geometrically. A push of 20 adds 20 and then 4 to the aim, and then
			// falls below 3 and stops.
			m_MenuAccel = m_MenuAccel * 0.2f;
		}
		if (bb_math.g_Abs2(m_MenuAccel) < 3.0f){
			m_MenuAccel = 0.0f;
		}
		// Orientation 1 lays the entries out vertically, and 0 lays them out horizontally.
		m_MenuOrientation = 1 - m_Orientation;
		m_y = (int) (bb_.g_jscrh * 0.6f + m_MenuScroll);
		m_x = (int) ((bb_.g_jscrw - m_BarWide) / 2.0f);
		m_j = m_x;
		m_k = (int) (bb_.g_jscrh * 0.6f);
		if (m_MenuOrientation == 0){
			m_y = (int) (bb_.g_jscrh * 0.65f);
			m_x = (int) ((bb_.g_jscrw - m_BarWide) * 0.5f + m_MenuScroll);
			m_j = (int) ((bb_.g_jscrw - m_BarWide) * 0.5f);
			m_k = m_y;
		}
		p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		m_b = 0;
		m_c = -1;
		// Entries more than 1024px from the centre slot are never picked, and m_c stays -1.
		m_d = 1024;
		if (m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0){
			m_n = 1;
			while (true){
				if (m_n <= 2)
				{
				}else{
					break;
				}
				if (m_MenuOrientation == 1){
					// If an end entry drifts past these bounds, the aim is nudged back 8px per
					// frame and that entry is selected.
					if (m_n == 1 && m_y > bb_.g_jscrh * 0.75f){
						m_MenuScrollAim = m_MenuScrollAim - 8.0f;
						m_MenuSelect = m_n;
					}
					if (m_n == 2 && m_y < bb_.g_jscrh * 0.45f){
						m_MenuScrollAim = m_MenuScrollAim + 8.0f;
						m_MenuSelect = m_n;
					}
				}
				if (m_MenuOrientation == 0){
					if (m_n == 1 && m_x > (bb_.g_jscrw - m_BarWide) * 0.75f){
						m_MenuScrollAim = m_MenuScrollAim - 8.0f;
						m_MenuSelect = m_n;
					}
					if (m_n == 2 && m_x < bb_.g_jscrw * 0.25f){
						m_MenuScrollAim = m_MenuScrollAim + 8.0f;
						m_MenuSelect = m_n;
					}
				}
				p_SetSize(1.0f, -3717.0f);
				if (m_n == m_MenuSelect){
					p_SetSize(1.75f, -3717.0f);
				}
				p_SetRot(0.0f);
				// distance of this entry from the centre slot
				float dist = (float) Math.sqrt((float)((m_x - m_j)*(m_x - m_j) + (m_y - m_k)*(m_y - m_k)));
				// remember the closest entry
				if (dist < m_d){
					m_d = (int) dist;
					m_c = m_n;
				}
				// Alpha ranges from 1 at the centre down to 0.5 at 240px or more.
				dist = dist / 480.0f;
				if (dist < 0.0f){
					dist = 0.0f;
				}
				if (dist > 0.5f){
					dist = 0.5f;
				}
				// Alphas
				dist = 1.0f - dist;
				p_Alpha(dist);
				if (m_MenuSelect == m_n){
					p_Alpha(1.0f);
				}
				m_s = m_n - 1;
				if (m_n == 2){
					// Two cog layers counter-rotate at different rates behind the button, which
					// spins at the full rate.
					p_SetRot(0.0f - m_CogSpin * 0.66f);
					p_DrawImg(95, m_x, m_y, 8.0f);
					p_SetRot(m_CogSpin * 0.33f);
					p_DrawImg(95, m_x, m_y, 9.0f);
					m_s = 10;
					p_SetRot(m_CogSpin);
				}
				m_a = p_Button(95, m_x, m_y, m_s);
				// The first click on an unselected entry only selects it. Setting mdis and kdis
				// stops the same press from also activating it below.
				if (m_a != 0 && m_mdis == 0 && m_kdis == 0 && m_MenuSelect != m_n){
					m_MenuSelect = m_n;
					m_MenuScrollAim = 0 - (m_n - 1)*m_g;
					m_MenuAccel = 0.0f;
					m_MenuPush = 0.0f;
					m_MenuFocus = m_n;
					m_mdis = 1;
					m_kdis = 1;
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				}
				// play button for the selected game type
				if (m_MenuSelect == m_n && m_n < 2){
					// m_b keeps the play button to one draw per frame. Its hit result is added to
					// m_a, so pressing it activates the selected entry.
					if (m_b == 0){
						m_b = m_b + 1;
						p_SetSize(3.0f, 2.5f);
						p_SetCol(100.0f, 255.0f, 100.0f, 0.3f);
						m_a = m_a + p_Button(97, bb_.g_jscrw - 70.0f, bb_.g_jscrh - 48.0f - m_MenuIn * 4, 3);
						p_SetSize(1.0f, -3717.0f);
						p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
					}
				}
				// Mouseclick
				if (m_a != 0 && m_mdis == 0 && m_kdis == 0 && m_MenuSelect == m_n){
					if (m_MenuSelect < 2){
						m_GameType = m_MenuSelect;
						m_GameMode = 11;
						m_mdis = 1;
						m_kdis = 1;
						p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
					}
					if (m_MenuSelect == 2){
						m_mdis = 1;
						m_kdis = 1;
						p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
						m_OptionsOn = 1;
						m_OptionsSelect = 0;
					}
				}
				if (m_MenuOrientation == 1){
					m_y = m_y + m_g;
				}
				if (m_MenuOrientation == 0){
					m_x = m_x + m_g;
				}
				m_n = m_n + 1;
			}
			// Snapping to the nearest entry is held off while a click or key focus is still
			// scrolling. Line 291 releases the focus once the scroll is within 32px.
			if (m_c > -1 && m_c != m_MenuSelect && m_MenuFocus == 0){
				m_MenuSelect = m_c;
				p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			}
			if (bb_math.g_Abs2(m_MenuScroll - m_MenuScrollAim) < 32.0f && m_MenuFocus > 0){
				m_MenuFocus = 0;
			}
		}
		// The selection range 1..2 is guarded here rather than clamped afterwards.
		if ((p_PlayKeyAll(0, 1) != 0 || p_PlayKeyAll(3, 1) != 0)  && m_MenuSelect > 1 && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0){
			m_kdis = 1;
			m_MenuSelect = m_MenuSelect - 1;
			m_MenuFocus = m_MenuSelect;
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			m_MenuScrollAim = 0 - (m_MenuSelect - 1)*m_g;
			m_MenuAccel = 0.0f;
			m_MenuPush = 0.0f;
		}
		if ((p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(5, 1) != 0) && m_MenuSelect < 2 && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0){
			m_kdis = 1;
			m_MenuSelect = m_MenuSelect + 1;
			m_MenuFocus = m_MenuSelect;
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			m_MenuScrollAim = 0 - (m_MenuSelect - 1)*m_g;
			m_MenuAccel = 0.0f;
			m_MenuPush = 0.0f;
		}
		if ((p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(16, 1) != 0 || p_PlayKeyAll(17, 1) != 0) && m_kdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0){
			if (m_MenuSelect < 2){
				m_GameType = m_MenuSelect;
				m_GameMode = 11;
				m_mdis = 1;
				m_kdis = 1;
				p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
			}
			if (m_MenuSelect == 2){
				m_mdis = 1;
				m_kdis = 1;
				p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
				m_OptionsOn = 1;
				m_OptionsSelect = 0;
			}
		}
		p_ResetDraw();
		p_SetSize(0.5f, -3717.0f);
		// [Credit Button]
		if (m_kdis == 0 && p_PlayKeyAll(15, 1) != 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0){
			m_kdis = 1;
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			m_CreditsOn = 1;
		}
		p_SetSize(0.35f, -3717.0f);
		if (p_Button(93, bb_.g_jscrw - 70.0f, m_MenuIn * 4 + 32, 0) != 0 && m_mdis == 0 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0){
			m_mdis = 1;
			p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			m_CreditsOn = 1;
		}
		if (((m_mdis != 1 && m_CreditsOn == 0 && m_OptionsOn == 0 && m_BadgesOn == 0) && m_mdAll > 0)){
			// MouseDown move Scroll
			if (m_MenuOrientation == 1){
				m_MenuPush = (m_my - m_mwy)*1.5f;
			}
			if (m_MenuOrientation == 0){
				m_MenuPush = (m_mx - m_mwx)*1.5f;
			}
			// Movements of 2 or less are ignored. Setting mdis to 2 marks a drag, which blocks the
			// button clicks that need mdis == 0.
			if (m_MenuPush < -2.0f || m_MenuPush > 2.0f){
				m_MenuAccel = m_MenuAccel + m_MenuPush;
				m_mdis = 2;
			}
		}
		return 0;
	}
	public final int p_GC_PostScore(int t_fn, int t_fs){
		return 0;
	}
	public final int p_GC_Badges(){
		return 0;
	}
	public final int p_LoadMenu(){
		// insert the score into the local highscores if it ranks
		m_g = (m_GameType - 1) * 10;
		m_u = -1;
		m_n = 0;
		// m_u becomes the first rank the score strictly beats, so a tie goes below the existing
		// entry. A zero score never enters an all-zero table.
		while (m_n <= 9){
			if (m_Score > m_High[(m_g + m_n)] && m_u == -1){
				m_u = m_n;
			}
			m_n = m_n + 1;
		}
		// HERE WE SHUFFLE THE LOCAL HS
		if (m_u > -1){
			// Shifts ranks m_u..8 down one slot and drops rank 9. For example, with
			// [100,80,60,...] and a score of 90, m_u is 1 and 80 moves to slot 2.
			m_n = 9;
			while (true){
				if ((m_u + 1) <= m_n)
				{
				}else{
					break;
				}
				m_High[(m_g + m_n)] = m_High[(m_g + (m_n - 1))];
				m_n = m_n - 1;
			}
			m_High[(m_g + m_u)] = m_Score;
		}

		// Posts the best score for this type, which is not necessarily the new one.
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		// the last scores list always takes the new score at the top
		m_g = m_g + 10;
		// Unlike the top list, this list always shifts and drops its oldest entry.
		m_n = 9;
		while (true){
			if (m_n >= 1)
			{
			}else{
				break;
			}
			m_High[m_g + m_n] = m_High[m_g + (m_n - 1)];
			m_n = m_n - 1;
		}
		m_High[m_g] = m_Score;
		p_Save();
		return 0;
	}
	public final int p_OuyaQuit(){
		p_CLS2D(180.0f, 180.0f, 180.0f, -1.0f);
		p_SetSize(3.0f, -3717.0f);
		p_DrawImg(91, bb_.g_jscrw / 2.0f, bb_.g_jscrh / 2.0f, 0.0f);
		p_SetSize(2.0f, -3717.0f);
		m_x = (int) (bb_.g_jscrw * 0.65f);
		m_y = (int) (bb_.g_jscrh * 0.3f);
		p_SetSize(3.0f, -3717.0f);
		p_Text(m_x, m_y, "It looks like you're", 1.0f, 1.0f);
		m_y = m_y + 32;
		p_Text(m_x, m_y, "trying to QUIT!", 1.0f, 1.0f);
		m_y = m_y + 36;
		p_SetSize(2.0f, -3717.0f);
		p_Text(m_x, m_y, "Are you absolutely sure", 1.0f, 1.0f);
		m_y = m_y + 20;
		p_Text(m_x, m_y, "you want to quit the game?", 1.0f, 1.0f);
		m_y = m_y + 28;
		p_Text(m_x, m_y, "Isn't this fun?", 1.0f, 1.0f);
		m_y = m_y + 20;
		m_y = m_y + 18;
		p_Text(m_x, m_y, "It'll be a shame to see you go.", 1.0f, 1.0f);
		m_y = m_y + 20;
		m_y = m_y + 18;
		p_Text(m_x, m_y, "Press (A) to Quit", 1.0f, 1.0f);
		m_y = m_y + 20;
		p_Text(m_x, m_y, "or (O) to return to the fun!", 1.0f, 1.0f);
		m_y = m_y + 20;
		if (m_mdis == 0 && m_kdis == 0){
			// Key 10 returns to mode 1. Keys 11, 12 and 99 raise the error.
			if (p_PlayKeyAll(10, 1) != 0){
				m_GameMode = 1;
				m_kdis = 1;
				m_mdis = 1;
			}
			if (p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(99, 1) != 0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh){
		// queue an oval in the sprite buffer, 15 floats per entry
		if (m_sprtup < 37485){
			// The first slot holds the entry's type tag. Slots 8, 9 and 14 are not written here.
			m_sprt[m_sprtup] = -3716.0f;
			m_sprt[m_sprtup + 1] = t_fx;
			m_sprt[m_sprtup + 2] = t_fy;
			m_sprt[m_sprtup + 6] = 0.0f;
			m_sprt[m_sprtup + 4] = t_fw;
			m_sprt[m_sprtup + 5] = t_fh;
			m_sprt[m_sprtup + 3] = m_J_Rot;
			m_sprt[m_sprtup + 7] = m_J_A;
			m_sprt[m_sprtup + 10] = m_J_R;
			m_sprt[m_sprtup + 11] = m_J_G;
			m_sprt[m_sprtup + 12] = m_J_B;
			m_sprt[m_sprtup + 13] = m_J_Blend;
			m_sprtup = m_sprtup + 15;
		}
		return 0;
	}
	public final int p_WaitStart(int mode){
		p_CLS2D(40.0f, 40.0f, 80.0f, 1.0f);
		// m_u is the smaller screen side, so the ring radius (a quarter of m_u) fits both
		// orientations.
		m_u = (int) bb_.g_jscrw;
		if (bb_.g_jscrh < bb_.g_jscrw){
			m_u = (int) bb_.g_jscrh;
		}
		{
			// Advances the spinner 16 degrees per call, matching the 16-degree spacing between
			// dots.
			m_wr = m_wr + 16;
		}
		if (mode == 1){
			{
				m_n = 0;
				while (m_n <= 10) {
					// Alpha runs from 0 to 1 along the 11 dots, so the ring shows a fading trail.
					// The light ring sits 180 degrees from the dark one.
					p_SetCol(250.0f, 250.0f, 250.0f, m_n/10.0f);
					p_Oval(bb_.g_jscrw*0.5f + (float)Math.sin((m_wr + 180 + m_n*16)*bb_std_lang.D2R)*m_u*0.25f, bb_.g_jscrh*0.5f - (float)Math.cos((m_wr + 180 + m_n*16)*bb_std_lang.D2R)*m_u*0.25f, 8.0f, 8.0f);
					m_n = m_n + 1;
				}
			}
		}
		p_SetCol(255.0f, 255.0f, 0.0f, 0.8f);
		p_Oval(bb_.g_jscrw*0.5f, bb_.g_jscrh*0.5f, m_u*0.3f, m_u*0.3f);
		p_SetCol(250.0f, 160.0f, 60.0f, 0.7f);
		p_Rect(0.0f, bb_.g_jscrh*0.4f, bb_.g_jscrw, bb_.g_jscrh*0.2f);
		p_ResetDraw();
		p_DrawImg(93, bb_.g_jscrw*0.5f, bb_.g_jscrh*0.48f, 0.0f);
		if (mode == 1){
			{
				m_n = 0;
				while (m_n <= 10) {
					p_SetCol(50.0f, 50.0f, 50.0f, m_n/10.0f);
					p_Oval(bb_.g_jscrw*0.5f + (float)Math.sin((m_wr + m_n*16)*bb_std_lang.D2R)*m_u*0.25f, bb_.g_jscrh*0.5f - (float)Math.cos((m_wr + m_n*16)*bb_std_lang.D2R)*m_u*0.25f, 8.0f, 8.0f);
					m_n = m_n + 1;
				}
			}
		}
		if (mode == 0){
			p_SetSize(1.0f, -3717.0f);
			p_SetCol(0.0f, 0.0f, 0.0f, 0.2f);
			p_Oval(bb_.g_jscrw*0.5f, bb_.g_jscrh*0.7f, 136.0f, 24.0f);
			p_Oval(bb_.g_jscrw*0.5f, bb_.g_jscrh*0.7f, 132.0f, 20.0f);
			p_Oval(bb_.g_jscrw*0.5f, bb_.g_jscrh*0.7f, 128.0f, 16.0f);
			p_SetSize(2.0f, -3717.0f);
			p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
			p_Text(bb_.g_jscrw*0.5f, bb_.g_jscrh*0.7f, "Click to Start", 1.0f, 1.0f);
		}
		// Only a press inside the central half of the screen starts the game.
		if (mode == 0 && m_mdAll2 > 0 && m_mx > bb_.g_jscrw*0.25f && m_my > bb_.g_jscrh*0.25f && m_mx < bb_.g_jscrw*0.75f && m_my < bb_.g_jscrh*0.75f){
			m_mdis = 1;
			m_GameMode = 1;
			p_Reload();
			bb_app.g_SetUpdateRate(60);
		}
		return 0;
	}
}
