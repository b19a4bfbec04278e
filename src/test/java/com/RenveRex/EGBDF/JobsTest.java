/*
 * Each test drives the app through Run, which calls bb_host's g_Start and g_Step as the window
 * would and feeds keys and clicks through bb_input, then checks fields of c_MyApp, what bb_audio
 * last recorded and the save file. The tests share static state in bb_, bb_input, bb_audio and the
 * one temporary save, so each begins with Run.start, fresh or game, which reset the debug and
 * iCade flags and all held keys; fresh and game also delete the save first.
 */
package com.RenveRex.EGBDF;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

// One test a job, through the program as bb_host runs it.
class JobsTest{
	@Test
	void startLoadsEveryAssetPlaysTheJingleOnceThenShowsTheMenu(){
		// With the save deleted, this run starts with no saved state.
		Run.SAVE.delete();
		c_MyApp t_app=Run.start(480,320);
		// The loader count is expected to be 1 right after g_Start, past 1 ten frames later and 0
		// by frame twenty-five, with the menu (mode 1) up; Run.fresh relies on these twenty-five
		// frames.
		assertEquals(1,t_app.m_J_Loader);
		Run.frames(10);
		assertTrue(t_app.m_J_Loader>1);
		Run.frames(15);
		assertEquals(0,t_app.m_J_Loader);
		assertEquals(1,t_app.m_GameMode);
		for(int t_handle : new int[]{1,80,90,91,93,94,95,96,97,98,99}){
			assertNotNull(t_app.m_img[t_handle],"image "+t_handle);
		}
		for(int t_sound : new int[]{1,2,3,4,5,6,95,96,98,99}){
			assertNotNull(t_app.m_sfx[t_sound],"sound "+t_sound);
		}
		// bb_audio keeps only the last sound given to each channel, so this checks that sound 96
		// was the last one played on channel 1, with m_LChan left at 1.
		assertEquals(1,t_app.m_LChan);
		assertSame(t_app.m_sfx[96],bb_audio.g_channelSound[1]);
	}

	@Test
	void menuKeysSelectStartAGameOpenOptionsAndEscQuits(){
		c_MyApp t_app=Run.fresh();
		Run.press(40);
		assertEquals(2,t_app.m_MenuSelect);
		Run.press(38);
		assertEquals(1,t_app.m_MenuSelect);
		// Enter held for one frame gives mode 11, and one frame later the game is expected in mode
		// 10, the mode Run.game leaves it in.
		Run.hold(13,1);
		assertEquals(11,t_app.m_GameMode);
		Run.frames(1);
		assertEquals(10,t_app.m_GameMode);

		t_app=Run.fresh();
		Run.openOptions();
		assertEquals(1,t_app.m_OptionsOn);

		Run.fresh();
		// Escape on the menu must throw a RuntimeException with an empty message, which bb_host's
		// g_Run would turn into a quiet exit; the key is released afterwards so it is not still
		// held when the next test runs.
		bb_input.g_KeyEvent(27,1);
		RuntimeException t_quit=assertThrows(RuntimeException.class,()->Run.frames(1));
		assertEquals("",t_quit.getMessage());
		bb_input.g_KeyEvent(27,0);
	}

	@Test
	void playFliesIntoAWallThenAnswersThePlatforms(){
		c_MyApp t_app=Run.game();
		// After twenty frames, space is expected to set plr[4] to -15.5, written as -16 plus 0.5,
		// and two frames later plr[2] must be lower than before the press.
		Run.frames(20);
		float t_y=t_app.m_plr[2];
		Run.press(32);
		assertEquals(-16.0f+0.5f,t_app.m_plr[4],0.01f);
		Run.frames(2);
		assertTrue(t_app.m_plr[2]<t_y);
		Run.until(()->t_app.m_GameStage==1,600);

		// Run.land reads the requested direction from grid. The matching arrow must add plr[30]+1
		// to the score, store that sum in plr[30] and set plr[13] to 1; with plr[30] at 0, for
		// example, the score rises by 1.
		int t_way=Run.land(t_app);
		int t_score=t_app.m_Score;
		int t_bonus=(int)t_app.m_plr[30]+1;
		Run.press(Run.DIRECTION_KEY[t_way]);
		assertEquals(t_score+t_bonus,t_app.m_Score);
		assertEquals(t_bonus,t_app.m_plr[30]);
		assertEquals(1.0f,t_app.m_plr[13]);

		t_way=Run.land(t_app);
		t_score=t_app.m_Score;
		// For requests 1 to 4, t_way%4+1 gives 2, 3, 4 and 1, always another arrow: a down request
		// (2) gets left (3). The wrong answer must zero plr[30], move plr[13] on to 2 and leave
		// the score unchanged.
		Run.press(Run.DIRECTION_KEY[t_way%4+1]);
		assertEquals(0.0f,t_app.m_plr[30]);
		assertEquals(2.0f,t_app.m_plr[13]);
		assertEquals(t_score,t_app.m_Score);
	}

	@Test
	void pauseWithEscResumeWithEscAndQuitFromThePanel(){
		c_MyApp t_app=Run.game();
		Run.press(27);
		assertEquals(1,t_app.m_Paused);
		Run.frames(10);
		Run.press(27);
		Run.frames(20);
		assertEquals(0,t_app.m_Paused);

		// Run.click moves the mouse to (16,16), where the pause button is expected, then holds key
		// code 1, which bb_input reads as mouse button 0.
		Run.click(16,16);
		assertEquals(1,t_app.m_Paused);
		Run.frames(10);
		// On the pause panel, one left is expected to select -1, and Enter there ends the game and
		// clears the pause.
		Run.press(37);
		assertEquals(-1,t_app.m_PausedMenu);
		Run.press(13);
		assertEquals(1,t_app.m_EndofGame);
		assertEquals(0,t_app.m_Paused);

		// Paused beside a low pillar in the last stage: no pillar moves until play resumes.
		c_MyApp t_last=Run.game();
		// The grid writes place a pillar just ahead of plr[1] before the pause; across 300 paused
		// frames grid[200] must not change and the game must not end, then within twenty frames of
		// resuming grid[200] must have fallen.
		Run.playTo(t_last,7);
		t_last.m_grid[0]=t_last.m_plr[1]+24.0f;
		t_last.m_grid[200]=0.0f;
		t_last.m_grid[300]=-1.0f;
		Run.press(27);
		float t_offset=t_last.m_grid[200];
		Run.frames(300);
		assertEquals(0,t_last.m_EndofGame);
		assertEquals(t_offset,t_last.m_grid[200]);
		Run.press(27);
		Run.frames(20);
		assertTrue(t_last.m_grid[200]<t_offset);
	}

	@Test
	void gameOverReturnsToTheMenuWithTheScoreListedAndSaved() throws Exception{
		c_MyApp t_app=Run.game();
		// Run.scoreOnce answers one platform, so the score is above 0 when the game is ended from
		// the panel.
		Run.scoreOnce(t_app);
		Run.press(27);
		Run.frames(10);
		Run.press(37);
		Run.press(13);
		Run.until(()->t_app.m_GameMode==1,120);
		assertTrue(t_app.m_Score>0);
		assertEquals(t_app.m_Score,t_app.m_High[0]);
		assertEquals(t_app.m_Score,t_app.m_High[10]);
		// Run.saved splits the save on "|"; the score is expected in fields 35 and 36, matching
		// High[0] and High[10].
		assertEquals(String.valueOf(t_app.m_Score),Run.saved()[35]);
		assertEquals(String.valueOf(t_app.m_Score),Run.saved()[36]);
	}

	@Test
	void optionsCycleTheSoundModeToggleICadeOncePerPressAndBackSaves() throws Exception{
		c_MyApp t_app=Run.fresh();
		Run.openOptions();
		Run.press(40);
		assertEquals(1,t_app.m_OptionsSelect);
		// From a fresh start with no save the mode is 1, so successive presses cycle it through 2,
		// 3, 0 and back to 1.
		int[] t_modes={2,3,0,1};
		for(int t_mode : t_modes){
			Run.press(13);
			assertEquals(t_mode,t_app.m_Set[5]);
		}
		Run.press(40);
		// Enter held for four frames must still toggle iCade only once, so the flag ends at 1, not
		// back at 0.
		Run.hold(13,4);
		Run.frames(1);
		assertEquals(1,bb_.g_iCadeControls);
		// Two ups and a down return to the sound entry, whose Enter sets mode 2; then the entry
		// above closes the box, and the save's field 5 must then read "2".
		Run.press(38);
		Run.press(38);
		Run.press(40);
		Run.press(13);
		assertEquals(2,t_app.m_Set[5]);
		Run.press(38);
		Run.press(13);
		assertEquals(0,t_app.m_OptionsOn);
		assertEquals("2",Run.saved()[5]);
	}

	@Test
	void creditsOpenFromTheMenuScrollAndCloseOnAPress(){
		c_MyApp t_app=Run.fresh();
		// Key 78 opens the credits; after 60 frames m_CreditsIn must have stopped at 30 and
		// m_credscrB must have moved, and a click in the middle closes them while staying in the
		// menu.
		Run.press(78);
		assertEquals(1,t_app.m_CreditsOn);
		Run.frames(60);
		assertEquals(30,t_app.m_CreditsIn);
		assertTrue(t_app.m_credscrB>0);
		Run.click(240,160);
		assertEquals(0,t_app.m_CreditsOn);
		assertEquals(1,t_app.m_GameMode);
	}

	@Test
	void settingsAndScoresSavedByOneRunAreLoadedByTheNext(){
		c_MyApp t_app=Run.game();
		Run.scoreOnce(t_app);
		Run.pauseOptions();
		Run.press(40);
		Run.press(13);
		Run.press(27);
		Run.frames(30);
		// Run.pauseOptions moved the panel right to the cog, so two lefts are needed to reach the
		// end entry at -1.
		Run.press(37);
		Run.press(37);
		Run.press(13);
		Run.until(()->t_app.m_GameMode==1,120);

		// A second Run.start builds a new app that reads the same save file, which must bring back
		// Set[5] and both score lists.
		c_MyApp t_next=Run.start(480,320);
		assertNotSame(t_app,t_next);
		assertEquals(2,t_next.m_Set[5]);
		assertEquals(t_app.m_Score,t_next.m_High[0]);
		assertEquals(t_app.m_Score,t_next.m_High[10]);
	}

	@Test
	void suspendSavesSlowsUpdatesAndPausesAndResumeKeepsThePanel(){
		c_MyApp t_app=Run.game();
		// The save is deleted first, so its existence afterwards shows that g_Suspend wrote it.
		Run.SAVE.delete();
		bb_host.g_Suspend();
		assertTrue(Run.SAVE.exists());
		assertEquals(5,bb_app.g_updateRate);
		assertEquals(1,t_app.m_Paused);
		bb_host.g_Resume();
		// Resume restores the rate of 60 but leaves the pause panel up, even five frames later.
		assertEquals(60,bb_app.g_updateRate);
		assertEquals(1,t_app.m_Paused);
		Run.frames(5);
		assertEquals(1,t_app.m_Paused);
	}

	@Test
	void soundEffectsRotateOverChannelsAndTheTuneFollowsModeAndPause(){
		c_MyApp t_app=Run.fresh();
		// Thirty menu moves each play sound 99 on m_LChan, which must stay within 0 to 23 though
		// bb_audio has 32 channels.
		for(int t_i=0;t_i<30;t_i++){
			Run.press(t_i%2==0 ? 40 : 38);
			assertTrue(t_app.m_LChan>=0 && t_app.m_LChan<24);
			assertSame(t_app.m_sfx[99],bb_audio.g_channelSound[t_app.m_LChan]);
		}
		// In mode 3 a move plays nothing, so m_LChan does not change; Set[5] is set back to 1 by
		// hand for the rest of this test.
		t_app.m_Set[5]=3;
		int t_channel=t_app.m_LChan;
		Run.press(40);
		assertEquals(t_channel,t_app.m_LChan);
		t_app.m_Set[5]=1;

		Run.press(38);
		Run.press(13);
		Run.frames(1);
		// By stage 4 the tune must be streaming, which needs sfx/Normality.ogg on the class path,
		// since bb_audio's g_PlayMusic returns -1 and plays nothing for a missing file. Opening
		// the pause options pauses the stream, and sound mode 2 stops it.
		Run.playTo(t_app,4);
		assertEquals(1,bb_audio.g_musicPlaying);
		assertEquals("sfx/Normality.ogg",bb_audio.g_musicPath);
		Run.pauseOptions();
		assertEquals(1,bb_audio.g_musicPaused);
		Run.press(40);
		Run.press(13);
		assertEquals(2,t_app.m_Set[5]);
		assertEquals(0,bb_audio.g_musicPlaying);
	}

	@Test
	void f1PrintsTheSaveStringAndF2HidesTheHudAndPauseButton(){
		c_MyApp t_app=Run.game();
		Run.frames(2);
		// Run.drawn counts the last frame's sprite entries for one image; F2 (113) must remove
		// every sprite of images 90 and 97, and a click on the pause button must then do nothing.
		assertTrue(Run.drawn(t_app,90)>0);
		assertEquals(1,Run.drawn(t_app,97));
		Run.press(113);
		assertEquals(0,Run.drawn(t_app,90));
		assertEquals(0,Run.drawn(t_app,97));
		Run.click(16,16);
		assertEquals(0,t_app.m_Paused);

		// With F1 (112) setting debug mode, g_Suspend must also print the save string. System.out
		// is restored in finally so later tests print normally, and the check covers the first six
		// fields, field 5 being the sound mode 1 of a fresh run.
		Run.press(112);
		assertEquals(1,bb_.g_DebugMode);
		PrintStream t_out=System.out;
		ByteArrayOutputStream t_printed=new ByteArrayOutputStream();
		System.setOut(new PrintStream(t_printed));
		try{
			bb_host.g_Suspend();
		}finally{
			System.setOut(t_out);
		}
		assertTrue(t_printed.toString().startsWith("0|0|0|0|0|1|"));
	}

	@Test
	void iCadeLettersPressAndReleaseTheButtons(){
		c_MyApp t_app=Run.fresh();
		Run.openOptions();
		// Inside the options, two downs reach the iCade entry, one below the sound entry.
		Run.press(40);
		Run.press(40);
		Run.press(13);
		assertEquals(1,bb_.g_iCadeControls);
		Run.press(27);
		Run.frames(30);
		Run.press(38);
		Run.press(13);
		Run.frames(1);
		assertEquals(10,t_app.m_GameMode);
		// Each entry is a press letter, a release letter and a button number of one or two digits,
		// found by scanning digits after the pair. The press is sent in lower case and the release
		// as written: WE0 sends 'w', expecting but[0] at 2, then 'E', expecting 0.
		String t_pairs="WE0XZ8AQ3DC5YT13UF14IM15OG16HR10JN11KP12LV17";
		for(int t_at=0;t_at<t_pairs.length();){
			char t_press=t_pairs.charAt(t_at);
			char t_release=t_pairs.charAt(t_at+1);
			int t_end=t_at+2;
			while(t_end<t_pairs.length() && Character.isDigit(t_pairs.charAt(t_end))){
				t_end++;
			}
			int t_button=Integer.parseInt(t_pairs.substring(t_at+2,t_end));
			bb_input.g_CharEvent(Character.toLowerCase(t_press));
			Run.frames(1);
			assertEquals(2,t_app.m_but[t_button],"press "+t_press);
			bb_input.g_CharEvent(t_release);
			Run.frames(1);
			assertEquals(0,t_app.m_but[t_button],"release "+t_release);
			t_at=t_end;
		}
	}

	@Test
	void resizingReloadsTheArtAtTheNewResolution(){
		c_MyApp t_app=Run.game();
		// Frame width of image 1 must be 32 at 480x320, 64 at 960x640 and 128 at 1300x800, checked
		// 25 frames after each g_Resize, with the game still in mode 10.
		assertEquals(32,t_app.m_img[1].m_frames[0].getWidth());
		bb_host.g_Resize(960,640);
		Run.frames(25);
		assertEquals(64,t_app.m_img[1].m_frames[0].getWidth());
		assertEquals(10,t_app.m_GameMode);
		bb_host.g_Resize(1300,800);
		Run.frames(25);
		assertEquals(128,t_app.m_img[1].m_frames[0].getWidth());
		assertEquals(128,t_app.m_img[97].m_frames[0].getWidth());
	}
}
