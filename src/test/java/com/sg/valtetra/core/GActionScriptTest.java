/*
 * Writes a small action script to a temporary file, parses it with GActionScript, and runs the
 * actions on plain scene2d actors by calling act directly, without a stage. The file mixes line
 * endings and includes blank lines and a comment line, so the parser is checked against those.
 */
package com.sg.valtetra.core;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.valtetra.core.action.GActionScript;

/** Events of an action script (coord/script-format.md) become order sequences, a fresh one per getAction. */
public class GActionScriptTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void eventsRunTheirOrdersInTurnOnEachActorOwnAction() throws Exception {
		FileHandle file = new FileHandle(new File(dir.getRoot(), "test.txt"));
		file.writeString("# enemy moves\n\neventID e_down\n.moveBy 0,160,1,1\n.delay 1\n.alpha 0,1,0\n"
				+ "eventID e_back\r\n.moveBy 0,-50,0.5,0\r\n\neventID e_arc\n.arcMoveBy 100,0,50,40,0.5,1\n", false, "UTF-8");
		GActionScript script = new GActionScript(file);

		Actor one = new Actor(), two = new Actor(), three = new Actor();
		// Two getAction calls on one key must give separate actions, because a scene2d action runs
		// on one actor. Both actors reach 160.
		one.addAction(script.getAction("e_down"));
		two.addAction(script.getAction("e_down")); // two bosses on one key
		three.addAction(script.getAction("e_back"));
		for (Actor a : new Actor[] { one, two, three })
			a.act(1);
		assertEquals(160, one.getY(), 0.01f);
		assertEquals(160, two.getY(), 0.01f);
		assertEquals(-50, three.getY(), 0.01f);
		// Two more seconds run the delay and then the alpha order, leaving alpha 0 and no actions
		// on the actor.
		for (int i = 0; i < 2; i++) {
			one.act(1);
			two.act(1);
		}
		assertEquals(160, one.getY(), 0.01f); // the delay kept it there
		assertEquals(0, one.getColor().a, 0.01f);
		assertEquals(0, two.getColor().a, 0.01f);
		assertEquals(0, one.getActions().size);

		Actor four = new Actor();
		four.addAction(script.getAction("e_arc")); // a fractional duration, as arcMoveTo takes
		// At 0.25 s, half of the 0.5 s arc, the actor stands at the pass point (50, 40). At 0.5 s
		// it ends at (100, 0).
		four.act(0.25f);
		assertEquals(50, four.getX(), 0.01f); // half-way through the pass point
		assertEquals(40, four.getY(), 0.01f);
		four.act(0.25f);
		assertEquals(100, four.getX(), 0.01f);
		assertEquals(0, four.getY(), 0.01f);
	}
}
