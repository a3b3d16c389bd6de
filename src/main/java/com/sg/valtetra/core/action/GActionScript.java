package com.sg.valtetra.core.action;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Named scripted actions read from a UTF-8 text file under action/. One statement a line:
 * <pre>
 * # a comment (lines starting with '#' and blank lines are skipped)
 * eventID boss1_ai          starts the action named boss1_ai
 * .moveTo 240,200,1.5,0     one order: command, one space, its comma-separated arguments
 * .shootAll 0
 * .delay 2
 * .bossAI boss1_ai          (an order may start the same action again: that makes it loop)
 * </pre>
 * Each order is built by GActionList.parseAction({command, arguments}), so every order needs an
 * argument field (commands that take none are given 0). The orders of a name run one after
 * another. getAction builds a fresh Action on every call.
 */
public class GActionScript {
	private final ObjectMap<String, Array<String[]>> events = new ObjectMap<String, Array<String[]>>();

	public GActionScript(FileHandle file) {
		Array<String[]> orders = null;
		for (String line : file.readString("UTF-8").split("\n")) {
			line = line.trim();
			if (line.startsWith("eventID ")) {
				orders = new Array<String[]>();
				events.put(line.substring(8).trim(), orders);
			} else if (line.startsWith(".")) {
				orders.add(line.substring(1).split("\\s+", 2));
			}
		}
	}

	public Action getAction(String key) {
		// Not pooled: a boss AI that starts itself again (bossAI) frees the running sequence.
		SequenceAction sequence = new SequenceAction();
		for (String[] order : events.get(key)) {
			sequence.addAction(GActionList.parseAction(order));
		}
		return sequence;
	}
}
