/*
 * Starts the quiz by asking Quiz1 to open its first window.
 */
package com.belsator.javagamebook.tilegame;

public class Quiz {

	public static void main(String[] args) {
		Quiz1 q1 = new Quiz1();
		q1.Quiz();
	}
}
