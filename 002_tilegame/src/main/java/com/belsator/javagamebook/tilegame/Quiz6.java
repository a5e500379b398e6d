/*
 * Presents the next quiz question in the same fixed-size, null-layout window style: one question
 * label, four radio buttons with answer labels, and a background image. initialize installs the
 * panel from getJContentPane, which creates all four buttons before the frame is shown. Each
 * button's listener forces a single selection, plays a sound, and shows a modal result dialog. It
 * then builds a Quiz7, disposes this frame, stops the sound and shows Quiz7. Only the fourth
 * button is scored as correct; the other three give the same error message naming the right
 * answer.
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

public class Quiz6 extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled once by getJContentPane and then returned unchanged on every later call.
	 */
	private JPanel jContentPane = null;
	private JLabel rtPergunta = null;
	private JRadioButton rdItem1 = null;
	private JRadioButton rdItem2 = null;
	private JRadioButton rdItem3 = null;
	private JRadioButton rdItem4 = null;
	private JLabel lbItem1 = null;
	private JLabel lbItem2 = null;
	private JLabel lbItem3 = null;
	private JLabel lbItem4 = null;
	private JLabel lbFundo = null;

	/**
	 * This method initializes rdItem1
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRdItem1() {
		// Lazy guard: the button and its listener are made on the first call only.
		if (rdItem1 == null) {
			rdItem1 = new JRadioButton();
			// Buttons step down by 82 px here (142, 224, 306, 388), each 2 px below its label so
			// that the 21 px button lines up with the 24 px text.
			rdItem1.setBounds(new Rectangle(23, 142, 21, 21));
			rdItem1.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// No ButtonGroup links these buttons, so the listener clears the other three
					// by hand; those fields are already set because getJContentPane calls all four
					// getters.
					rdItem1.setSelected(true);
					rdItem2.setSelected(false);
					rdItem3.setSelected(false);
					rdItem4.setSelected(false);

					String somErro = "sounds/boing.wav";
					// The anonymous class's package is the base for this relative resource name.
					URL urlDoSom = this.getClass().getResource(somErro);
					AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();

					// The dialog is modal, so the sound keeps playing and the switch to Quiz7
					// waits until the user closes it.
					JOptionPane.showMessageDialog(null,
							"A reposta correta é: Todas as Acima",
							"Resposta errada", JOptionPane.ERROR_MESSAGE);
					rdItem1.setSelected(false);
					
					// Quiz7 is constructed before this frame is disposed, and the clip is stopped
					// before Quiz7 becomes visible, so no sound overlaps into the next question.
					Quiz7 q7 = new Quiz7();
					dispose();
					clip.stop();
					q7.setVisible(true);
				}
			});
		}
		return rdItem1;
	}

	/**
	 * This method initializes rdItem2
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRdItem2() {
		if (rdItem2 == null) {
			rdItem2 = new JRadioButton();
			rdItem2.setBounds(new Rectangle(23, 224, 21, 21));
			rdItem2.addActionListener(new java.awt.event.ActionListener() {
				// Wrong-answer flow, the same as the first button's.
				public void actionPerformed(java.awt.event.ActionEvent e) {
					rdItem1.setSelected(false);
					rdItem2.setSelected(true);
					rdItem3.setSelected(false);
					rdItem4.setSelected(false);

					String somErro = "sounds/boing.wav";
					URL urlDoSom = this.getClass().getResource(somErro);
					AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();

					JOptionPane.showMessageDialog(null,
							"A reposta correta é: Todas as Acima",
							"Resposta errada", JOptionPane.ERROR_MESSAGE);
					rdItem2.setSelected(false);
					
					Quiz7 q7 = new Quiz7();
					dispose();
					clip.stop();
					q7.setVisible(true);

				}
			});
		}
		return rdItem2;
	}

	/**
	 * This method initializes rdItem3
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRdItem3() {
		if (rdItem3 == null) {
			rdItem3 = new JRadioButton();
			rdItem3.setBounds(new Rectangle(23, 306, 21, 21));
			rdItem3.addActionListener(new java.awt.event.ActionListener() {
				// Wrong-answer flow, the same as the first button's.
				public void actionPerformed(java.awt.event.ActionEvent e) {
					rdItem1.setSelected(false);
					rdItem2.setSelected(false);
					rdItem3.setSelected(true);
					rdItem4.setSelected(false);

					String somErro = "sounds/boing.wav";
					URL urlDoSom = this.getClass().getResource(somErro);
					AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();

					JOptionPane.showMessageDialog(null,
							"A reposta correta é: Todas as Acima",
							"Resposta errada", JOptionPane.ERROR_MESSAGE);
					rdItem3.setSelected(false);

					Quiz7 q7 = new Quiz7();
					dispose();
					clip.stop();
					q7.setVisible(true);

				}
			});
		}
		return rdItem3;
	}

	/**
	 * This method initializes rdItem4
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRdItem4() {
		if (rdItem4 == null) {
			rdItem4 = new JRadioButton();
			rdItem4.setBounds(new Rectangle(23, 388, 21, 21));
			rdItem4.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					rdItem1.setSelected(false);
					rdItem2.setSelected(false);
					rdItem3.setSelected(false);
					// The scored answer: it plays applause and shows an information dialog, then
					// advances to Quiz7 in the same order as the wrong answers.
					rdItem4.setSelected(true);

					String somCerto = "sounds/applause.wav";
					URL urlDoSom = this.getClass().getResource(somCerto);
					AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();

					JOptionPane.showMessageDialog(null,
							"Parabéns! Sua resposta esta certa!!!!!",
							"Resposta Correta",
							JOptionPane.INFORMATION_MESSAGE);
					rdItem4.setSelected(false);

					Quiz7 q7 = new Quiz7();
					dispose();
					clip.stop();
					q7.setVisible(true);

				}
			});
		}
		return rdItem4;
	}

	public Quiz6() {
		super();
		initialize();
	}

	private void initialize() {
		// Sizing before setLocationRelativeTo(null) lets the 700x500 frame be centred on the
		// screen.
		this.setSize(700, 500);
		// Closing this window exits the program.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setContentPane(getJContentPane());
		this.setTitle("Quiz");
		this.setLocationRelativeTo(null);
		this.setResizable(false);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {

			URL urlFundo = this.getClass().getResource(
			"images/fundo_quiz1.png");
			
			ImageIcon imFundo = new ImageIcon(urlFundo);
			lbFundo = new JLabel(imFundo); 
			
			// The background fills 695x470 of the 700x500 frame from its top-left corner.
			lbFundo.setBounds(new Rectangle(0, 0, 695, 470));
			lbItem4 = new JLabel();
			lbItem4.setBounds(new Rectangle(93, 386, 135, 24));
			lbItem4.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem4.setText("Todas as acima");
			lbItem3 = new JLabel();
			lbItem3.setBounds(new Rectangle(93, 304, 110, 24));
			lbItem3.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem3.setText("Radioterapia");
			lbItem2 = new JLabel();
			lbItem2.setBounds(new Rectangle(93, 222, 123, 24));
			lbItem2.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem2.setText("Quimioterapia");
			lbItem1 = new JLabel();
			lbItem1.setBounds(new Rectangle(93, 140, 69, 24));
			lbItem1.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem1.setText("Cirurgia");
			rtPergunta = new JLabel();
			rtPergunta.setBounds(new Rectangle(9, 58, 276, 24));
			rtPergunta.setFont(new Font("Dialog", Font.BOLD, 18));
			rtPergunta.setText("O câncer pode ser tratado com:");
			jContentPane = new JPanel();
			// Null layout: placement comes only from each setBounds call.
			jContentPane.setLayout(null);
			jContentPane.add(rtPergunta, null);
			// These getter calls create the buttons whose sibling references the listeners rely
			// on.
			jContentPane.add(getRdItem1(), null);
			jContentPane.add(getRdItem2(), null);
			jContentPane.add(getRdItem3(), null);
			jContentPane.add(getRdItem4(), null);
			jContentPane.add(lbItem1, null);
			jContentPane.add(lbItem2, null);
			jContentPane.add(lbItem3, null);
			jContentPane.add(lbItem4, null);

			// Last added means lowest in paint order, so the image stays behind the question,
			// labels and buttons.
			jContentPane.add(lbFundo, null);
		}
		return jContentPane;
	}
}
