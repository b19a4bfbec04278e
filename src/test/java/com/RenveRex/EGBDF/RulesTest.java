/*
 * Calls c_MyApp methods directly on a started app to check the save's section checks, both score
 * lists, place text, the render scale, key tables, the request answer and padded number text. The
 * load test rewrites the shared temporary save between starts, so each Run.start there reads the
 * file as just written.
 */
package com.RenveRex.EGBDF;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import org.junit.jupiter.api.Test;

// The rules the jobs rest on.
class RulesTest{
	// Saves settings, a badge and a score, then starts a run on that save with one field changed.
	static c_MyApp loadWith(int t_field,int t_delta) throws Exception{
		c_MyApp t_app=Run.start(480,320);
		t_app.m_Set[3]=7;
		t_app.m_Set[5]=2;
		t_app.m_Badge[33]=true;
		t_app.m_High[0]=50;
		t_app.m_High[10]=40;
		t_app.p_Save();
		String[] t_fields=Run.saved();
		// A delta of 0 leaves the save as written, which the first case uses to check a plain
		// round trip.
		t_fields[t_field]=String.valueOf(Integer.parseInt(t_fields[t_field])+t_delta);
		Files.write(Run.SAVE.toPath(),String.join("|",t_fields).getBytes());
		return Run.start(480,320);
	}

	@Test
	void loadChecksBySection() throws Exception{
		c_MyApp t_app=loadWith(0,0);
		assertEquals(7,t_app.m_Set[3]);
		assertEquals(2,t_app.m_Set[5]);
		assertTrue(t_app.m_Badge[33]);
		assertEquals(50,t_app.m_High[0]);
		assertEquals(40,t_app.m_High[10]);

		// Changing field 25 must reset only the settings to defaults (Set[3] 0, Set[5] 1) while
		// the badge and scores still load; field 34 drops only the badges and field 55 only the
		// scores.
		t_app=loadWith(25,1);
		assertEquals(0,t_app.m_Set[3]);
		assertEquals(1,t_app.m_Set[5]);
		assertTrue(t_app.m_Badge[33]);
		assertEquals(50,t_app.m_High[0]);

		t_app=loadWith(34,1);
		assertFalse(t_app.m_Badge[33]);
		assertEquals(7,t_app.m_Set[3]);
		assertEquals(50,t_app.m_High[0]);

		t_app=loadWith(55,1);
		assertEquals(0,t_app.m_High[0]);
		assertEquals(0,t_app.m_High[10]);
		assertEquals(7,t_app.m_Set[3]);

		Run.SAVE.delete();
		t_app=Run.start(480,320);
		assertArrayEquals(new int[]{1,64,64,10,1},new int[]{t_app.m_Set[5],t_app.m_Set[10],t_app.m_Set[11],t_app.m_Set[12],t_app.m_Set[14]});
	}

	@Test
	void loadMenuInsertsBelowTiesDropsTheTenthAndAlwaysShiftsTheLastList(){
		c_MyApp t_app=Run.fresh();
		t_app.m_GameType=1;
		int[] t_top={100,80,60,50,40,30,20,10,5,3};
		System.arraycopy(t_top,0,t_app.m_High,0,10);
		System.arraycopy(t_top,0,t_app.m_High,10,10);
		// A tying 80 goes below the existing 80 in the first list, pushing 3 off the end, while
		// the second list takes every score at its head and shifts the rest down, dropping its
		// tenth.
		t_app.m_Score=80;
		t_app.p_LoadMenu();
		assertArrayEquals(new int[]{100,80,80,60,50,40,30,20,10,5},java.util.Arrays.copyOfRange(t_app.m_High,0,10));
		assertArrayEquals(new int[]{80,100,80,60,50,40,30,20,10,5},java.util.Arrays.copyOfRange(t_app.m_High,10,20));
		// A 5 equals the tenth entry: places nine and ten must still read 10 and 5, and the second
		// list again starts with 5.
		t_app.m_Score=5;
		t_app.p_LoadMenu();
		assertEquals(5,t_app.m_High[9]);
		assertEquals(10,t_app.m_High[8]);
		assertEquals(5,t_app.m_High[10]);
	}

	@Test
	void myNthAnnouncesOnlyThePlaceLoadMenuFills(){
		c_MyApp t_app=Run.fresh();
		t_app.m_GameType=1;
		t_app.m_Score=0;
		assertEquals("",t_app.p_MyNth());
		System.arraycopy(new int[]{100,80,60,50,40,30,20,10,5,3},0,t_app.m_High,0,10);
		// Against 100 down to 3, a 3 only ties the tenth and gives "", since a tie goes below; 4
		// gives "10th", 80 ties second and gives "3rd", and 101 gives "1st!".
		t_app.m_Score=3;
		assertEquals("",t_app.p_MyNth());
		t_app.m_Score=4;
		assertEquals("10th",t_app.p_MyNth());
		t_app.m_Score=80;
		assertEquals("3rd",t_app.p_MyNth());
		t_app.m_Score=101;
		assertEquals("1st!",t_app.p_MyNth());
	}

	@Test
	void renderFitsTheWholeDesignAreaWithTheSmallerScale(){
		// Each case is device width and height, then the expected virtual size. For 1024x768 the
		// scale is min(1024/480, 768/320) = 2.133, giving 480x360; 960x640 scales by 2 to 480x320;
		// and 1280x320 scales by 1.
		int[][] t_cases={{1024,768,480,360},{960,640,480,320},{1280,320,1280,320}};
		for(int[] t_case : t_cases){
			Run.start(t_case[0],t_case[1]);
			Run.frames(1);
			assertEquals(t_case[2],bb_.g_jscrw,0.01f,t_case[0]+"x"+t_case[1]);
			assertEquals(t_case[3],bb_.g_jscrh,0.01f,t_case[0]+"x"+t_case[1]);
		}
	}

	@Test
	void playKeyTablesFollowTheICadeSetting(){
		c_MyApp t_app=Run.fresh();
		// Without iCade, W (87) answers button 0 and V (86) button 13, and PlayKeyAll(0,1) gives
		// 4; with iCade on, these letters are ignored and the up arrow answers button 0. All three
		// keys are released at the end.
		bb_input.g_KeyEvent(87,1);
		assertEquals(1,t_app.p_PlayKey(0,1,-1));
		assertEquals(1,t_app.p_PlayKey(0,1,0));
		assertEquals(4,t_app.p_PlayKeyAll(0,1));
		bb_input.g_KeyEvent(86,1);
		assertEquals(1,t_app.p_PlayKey(13,1,-1));
		t_app.p_iCade(1);
		assertEquals(0,t_app.p_PlayKey(0,1,-1));
		assertEquals(0,t_app.p_PlayKey(0,1,0));
		assertEquals(0,t_app.p_PlayKey(13,1,-1));
		bb_input.g_KeyEvent(38,1);
		assertEquals(1,t_app.p_PlayKey(0,1,-1));
		assertEquals(1,t_app.p_PlayKey(0,1,0));
		t_app.p_iCade(0);
		for(int t_key : new int[]{38,86,87}){
			bb_input.g_KeyEvent(t_key,0);
		}
	}

	@Test
	void requestButtonTakesTheRightPressPunishesAWrongOneAndTimesOut(){
		c_MyApp t_app=Run.game();
		t_app.m_GameStage=1;
		// With down held, request 2 gives 1 and request 1 gives -1, setting ReqError to 26 and
		// playing sound 3. While ReqError is still set and plr[30] is 4, request 2 gives 0 and
		// zeroes plr[30].
		bb_input.g_KeyEvent(40,1);
		assertEquals(1,t_app.p_RequestButton(2));
		assertEquals(-1,t_app.p_RequestButton(1));
		assertEquals(26,t_app.m_ReqError);
		assertSame(t_app.m_sfx[3],bb_audio.g_channelSound[t_app.m_LChan]);
		t_app.m_plr[30]=4.0f;
		assertEquals(0,t_app.p_RequestButton(2));
		assertEquals(0.0f,t_app.m_plr[30]);
		bb_input.g_KeyEvent(40,0);
		t_app.m_ReqError=0;
		// With no key and ReqTick at 120 the request gives -1; in stage 6 it gives 0.
		t_app.m_ReqTick=120;
		assertEquals(-1,t_app.p_RequestButton(2));
		t_app.m_GameStage=6;
		assertEquals(0,t_app.p_RequestButton(2));
	}

	@Test
	void rstrPadsOnTheLeftAndCutsToTheWidth(){
		c_MyApp t_app=Run.fresh();
		// Only the rightmost digits are kept, so 1234 at width 3 gives "234", and 5 at width 11
		// gets ten spaces.
		assertEquals("007",t_app.p_rstr(7,3,"0"));
		assertEquals("234",t_app.p_rstr(1234,3,"0"));
		assertEquals("          5",t_app.p_rstr(5,11," "));
	}
}
