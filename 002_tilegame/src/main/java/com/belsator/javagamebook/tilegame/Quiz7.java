/*
 * Shows the last quiz question, built the same way as the earlier ones: a background image, a
 * question split over two labels, and four radio buttons with answer labels. initialize installs
 * the panel from getJContentPane, and that panel creates all four buttons before the window is
 * shown. Each button's listener forces a single selection, plays a sound, and shows a modal result
 * dialog. It then calls System.exit(0) instead of opening another frame, so any answer ends the
 * program. Only the fourth button is scored as correct.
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

public class Quiz7 extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Created once on the first getJContentPane call and returned as is afterwards.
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
	private JLabel rtPergunta1 = null;
	private JLabel lbFundo = null;

	/**
	 * This method initializes rdItem1
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRdItem1() {
		// Lazy guard: the button and its listener are made once, then the same instance is
		// returned.
		if (rdItem1 == null) {
			rdItem1 = new JRadioButton();
			// Buttons are spaced 69 px apart (193, 262, 331, 400), each 2 px below its label to
			// line up with the 24 px text.
			rdItem1.setBounds(new Rectangle(23, 193, 21, 21));
			rdItem1.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The buttons are not grouped, so the handler deselects the others itself;
					// those fields are set because getJContentPane calls all four getters first.
					rdItem1.setSelected(true);
					rdItem2.setSelected(false);
					rdItem3.setSelected(false);
					rdItem4.setSelected(false);

					String somErro = "sounds/boing.wav";
					// Resolved relative to the listener class's package on the classpath.
					URL urlDoSom = this.getClass().getResource(somErro);
					AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();

					// The modal dialog holds the handler here, so the sound plays until the user
					// dismisses it.
					JOptionPane.showMessageDialog(null,
							"A reposta correta é: Todas acima",
							"Resposta errada", JOptionPane.ERROR_MESSAGE);
					rdItem1.setSelected(false);
					// Ends the JVM after the dialog closes. Unlike the earlier questions, there is
					// no next frame, and the clip is not stopped separately because the exit ends
					// playback.
					System.exit(0);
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
			rdItem2.setBounds(new Rectangle(23, 262, 21, 21));
			rdItem2.addActionListener(new java.awt.event.ActionListener() {
				// Wrong-answer path, the same as the first button's.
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
							"A reposta correta é: Todas acima",
							"Resposta errada", JOptionPane.ERROR_MESSAGE);
					rdItem2.setSelected(false);
					System.exit(0);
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
			rdItem3.setBounds(new Rectangle(23, 331, 21, 21));
			rdItem3.addActionListener(new java.awt.event.ActionListener() {
				// Wrong-answer path, the same as the first button's.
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
							"A reposta correta é: Todas acima",
							"Resposta errada", JOptionPane.ERROR_MESSAGE);
					rdItem3.setSelected(false);
					System.exit(0);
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
			rdItem4.setBounds(new Rectangle(23, 400, 21, 21));
			rdItem4.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					rdItem1.setSelected(false);
					rdItem2.setSelected(false);
					rdItem3.setSelected(false);
					// The scored answer: applause and an information dialog, then the same program
					// exit as the wrong answers.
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
					System.exit(0);
				}
			});
		}
		return rdItem4;
	}

	public Quiz7() {
		super();
		initialize();
	}

	private void initialize() {
		// The size is fixed before centring, so setLocationRelativeTo(null) centres a 700x500
		// window.
		this.setSize(700, 500);
		// A manual close exits the program just as answering does.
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
			
			// The background spans 695x470 from the origin of the null-layout panel.
			lbFundo.setBounds(new Rectangle(0, 0, 695, 470));
			rtPergunta1 = new JLabel();
			rtPergunta1.setBounds(new Rectangle(10, 122, 567, 24));
			rtPergunta1.setFont(new Font("Dialog", Font.BOLD, 18));
			rtPergunta1
					.setText("Por isso, temos como possíveis efeitos colaterais ao tratamento:");
			lbItem4 = new JLabel();
			lbItem4.setBounds(new Rectangle(93, 398, 110, 24));
			lbItem4.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem4.setText("Todas acima");
			lbItem3 = new JLabel();
			lbItem3.setBounds(new Rectangle(93, 329, 147, 24));
			lbItem3.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem3.setText("Queda do cabelo");
			lbItem2 = new JLabel();
			lbItem2.setBounds(new Rectangle(93, 260, 73, 24));
			lbItem2.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem2.setText("Vômitos");
			lbItem1 = new JLabel();
			lbItem1.setBounds(new Rectangle(93, 191, 75, 24));
			lbItem1.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem1.setText("Náuseas");
			rtPergunta = new JLabel();
			rtPergunta.setBounds(new Rectangle(10, 53, 737, 24));
			rtPergunta.setFont(new Font("Dialog", Font.BOLD, 18));
			rtPergunta
					.setText("Os tratamentos para câncer afetam tanto as células normais quanto as malignizadas.");
			jContentPane = new JPanel();
			// With no layout manager, components appear only at the coordinates their setBounds
			// calls give.
			jContentPane.setLayout(null);
			jContentPane.add(rtPergunta, null);
			// These calls build the buttons, so the listeners' references to sibling buttons are
			// non-null before any click.
			jContentPane.add(getRdItem1(), null);
			jContentPane.add(getRdItem2(), null);
			jContentPane.add(getRdItem3(), null);
			jContentPane.add(getRdItem4(), null);
			jContentPane.add(lbItem1, null);
			jContentPane.add(lbItem2, null);
			jContentPane.add(lbItem3, null);
			jContentPane.add(lbItem4, null);
			jContentPane.add(rtPergunta1, null);
			// Added last, so Swing paints the background under every component added before it.
			jContentPane.add(lbFundo, null);
		}
		return jContentPane;
	}

}
