/*
 * Shows the first question of a four-choice quiz in a fixed-size window and hands over to Quiz2
 * once any answer is picked. getJContentPane builds the labels and calls the four radio button
 * getters, so every button field is set before the window appears and before any listener can run.
 * Each listener reads all four button fields to keep only its own ticked, plays a sound and shows
 * a modal verdict. It then replaces this frame with a new Quiz2. Only the third choice counts as
 * right, and nothing records whether the answer was correct.
 */
package com.belsator.javagamebook.tilegame;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Font;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class Quiz1 extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	/**
	 * First of two lines of question text; a plain JLabel does not wrap, so the question is split
	 * across rtPergunta and rtPergunta1.
	 */
	private JLabel rtPergunta = null;
	private JRadioButton rdItem1 = null;
	private JRadioButton rdItem2 = null;
	private JRadioButton rdItem3 = null;
	private JRadioButton rdItem4 = null;
	private JLabel lbItem1 = null;
	private JLabel lbItem2 = null;
	private JLabel lbItem3 = null;
	private JLabel lbItem4 = null;
	private JLabel rtPergunta1 = null;
	/**
	 * Full-window image label; it must stay the last child added so it paints beneath the other
	 * controls.
	 */
	private JLabel lbFundo = null;

	/**
	 * This method initializes rdItem1 
	 * 
	 * @return javax.swing.JRadioButton 
	 */
	private JRadioButton getRdItem1() {
		// Built once, since the getter only runs from getJContentPane, which itself runs once from
		// initialize.
		if (rdItem1 == null) {
			rdItem1 = new JRadioButton();
			// Buttons sit 70 px apart vertically (186, 256, 326, 396), each 2 px below the top of
			// its label at 184, 254, 324, 394.
			rdItem1.setBounds(new Rectangle(23, 186, 21, 21));
			rdItem1.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// No ButtonGroup ties the buttons together, so each listener clears the other
					// three itself; this needs rdItem2 to rdItem4 to be non-null, which holds once
					// the content pane is built.
					rdItem1.setSelected(true);
					rdItem2.setSelected(false);
					rdItem3.setSelected(false);
					rdItem4.setSelected(false);
					String somErro = "sounds/boing.wav";
					// A name without a leading slash resolves against this package, so the sound
					// must lie under com/belsator/javagamebook/tilegame/sounds.
					URL urlDoSom = getClass().getResource(somErro);
					final AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();
					// The dialog is modal, so the sound keeps playing and the next steps wait
					// until the player closes it.
					JOptionPane.showMessageDialog(null, "A reposta correta é: Células", "Resposta errada", JOptionPane.ERROR_MESSAGE);
					rdItem1.setSelected(false);
					// Wrong or right, every choice leads to Quiz2; here the new frame is shown
					// before this one is disposed, whereas the other three listeners dispose
					// first.
					Quiz2 q2 = new Quiz2();
					q2.setVisible(true);
					clip.stop();
					dispose();
				}
			}); 
		}
		return rdItem1;
	}

	private JRadioButton getRdItem2() {
		if (rdItem2 == null) {
			rdItem2 = new JRadioButton();
			rdItem2.setBounds(new Rectangle(23, 256, 21, 21));
			rdItem2.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					rdItem1.setSelected(false);
					rdItem2.setSelected(true);
					rdItem3.setSelected(false);
					rdItem4.setSelected(false);
					String somErro = "sounds/boing.wav";
					URL urlDoSom = getClass().getResource(somErro);
					final AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();
					JOptionPane.showMessageDialog(null, "A reposta correta é: Células", "Resposta errada", JOptionPane.ERROR_MESSAGE);
					rdItem2.setSelected(false);
					Quiz2 q2 = new Quiz2();
					dispose();
					clip.stop();
					q2.setVisible(true);
					
				}
			});
		}
		return rdItem2;
	}

	private JRadioButton getRdItem3() {
		if (rdItem3 == null) {
			rdItem3 = new JRadioButton();
			rdItem3.setBounds(new Rectangle(23, 326, 21, 21));
			rdItem3.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					rdItem1.setSelected(false);
					rdItem2.setSelected(false);
					rdItem3.setSelected(true);
					rdItem4.setSelected(false);
					// Only this option uses the applause clip and an information dialog, which
					// marks item 3 as the correct answer.
					String somCerto = "sounds/applause.wav";
					URL urlDoSom = getClass().getResource(somCerto);
					final AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();
					JOptionPane.showMessageDialog(null, "Parabéns! Sua resposta esta certa!!!!!", "Resposta Correta", JOptionPane.INFORMATION_MESSAGE );
					rdItem3.setSelected(false);
					Quiz2 q2 = new Quiz2();
					dispose();
					clip.stop();
					q2.setVisible(true);
				}
			});
		}
		return rdItem3;
	}

	private JRadioButton getRdItem4() {
		if (rdItem4 == null) {
			rdItem4 = new JRadioButton();
			rdItem4.setBounds(new Rectangle(23, 396, 21, 21));
			rdItem4.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					rdItem1.setSelected(false);
					rdItem2.setSelected(false);
					rdItem3.setSelected(false);
					rdItem4.setSelected(true);
					String somErro = "sounds/boing.wav";
					URL urlDoSom = getClass().getResource(somErro);
					final AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();
					JOptionPane.showMessageDialog(null, "A reposta correta é: Células", "Resposta errada", JOptionPane.ERROR_MESSAGE);
					rdItem4.setSelected(false);
					Quiz2 q2 = new Quiz2();
					dispose();
					clip.stop();
					q2.setVisible(true);
				}
			});
		}
		return rdItem4;
	}

	/**
	 * Builds and shows a fresh Quiz1 on the event thread rather than showing the instance it is
	 * called on; Quiz.main reaches the game through here.
	 */
	public void Quiz() {
		//Schedule a job for the event-dispatching thread:
		//creating and showing this application's GUI.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Quiz1 thisClass = new Quiz1();
				thisClass.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				thisClass.setVisible(true);
			}
		});
	}
	public Quiz1() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Size is fixed at 700 by 500 and resizing is turned off, because the null layout places
		// every control at absolute coordinates that would not follow a resize.
		this.setSize(700, 500);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setContentPane(getJContentPane());
		this.setTitle("Quiz");
		// Passing null centres the frame on the screen.
		this.setLocationRelativeTo(null);
		this.setResizable(false);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// The background image is looked up relative to this class's package, like the sounds.
			URL urlFundo = getClass().getResource("images/fundo_quiz1.png");
			ImageIcon imFundo = new ImageIcon(urlFundo);
			lbFundo = new JLabel(imFundo);
			lbFundo.setBounds(new Rectangle(0, 0, 695, 470));
			rtPergunta1 = new JLabel();
			rtPergunta1.setBounds(new Rectangle(10, 114, 345, 24));
			rtPergunta1.setFont(new Font("Dialog", Font.BOLD, 18));
			rtPergunta1.setText("tijolos e cimento, é formado de:");
			lbItem4 = new JLabel();
			lbItem4.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem4.setBounds(new Rectangle(93, 394, 135, 25));
			lbItem4.setText("Pregos");
			lbItem3 = new JLabel();
			lbItem3.setBounds(new Rectangle(93, 324, 65, 24));
			lbItem3.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem3.setText("Células");
			lbItem2 = new JLabel();
			lbItem2.setBounds(new Rectangle(93, 254, 79, 24));
			lbItem2.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem2.setText("Libélulas");
			lbItem1 = new JLabel();
			lbItem1.setBounds(new Rectangle(93, 184, 46, 24));
			lbItem1.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem1.setText("Areia");
			rtPergunta = new JLabel();
			rtPergunta.setBounds(new Rectangle(10, 46, 560, 22));
			rtPergunta.setFont(new Font("Dialog", Font.BOLD, 18));
			rtPergunta.setText("O corpo humano, da mesma forma que a casa é formada por");
			jContentPane = new JPanel();
			// No layout manager, so each child keeps the bounds set above.
			jContentPane.setLayout(null);
			jContentPane.add(rtPergunta, null);
			// Calling the getters here creates all four buttons, which the listeners rely on.
			jContentPane.add(getRdItem1(), null);
			jContentPane.add(getRdItem2(), null);
			jContentPane.add(getRdItem3(), null);
			jContentPane.add(getRdItem4(), null);
			jContentPane.add(lbItem1, null);
			jContentPane.add(lbItem2, null);
			jContentPane.add(lbItem3, null);
			jContentPane.add(lbItem4, null);
			jContentPane.add(rtPergunta1, null);
			// Added last, so it has the highest index in the panel and is painted behind every
			// other control.
			jContentPane.add(lbFundo, null);
		}
		return jContentPane;
	}

}
