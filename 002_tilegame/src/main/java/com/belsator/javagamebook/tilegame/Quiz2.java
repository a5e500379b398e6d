/*
 * Shows the second quiz question in the same fixed 700 by 500 layout as Quiz1 and, whatever the
 * player picks, replaces itself with a new Quiz3. It is opened by Quiz1's listeners rather than by
 * a launcher of its own. getJContentPane creates the four radio buttons before the frame can be
 * shown. Each button's listener then reads all four to leave only its own ticked, plays a sound,
 * shows a modal verdict, disposes this frame and shows Quiz3. The third choice is the one treated
 * as correct.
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

public class Quiz2 extends JFrame {

	private static final long serialVersionUID = 1L;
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
	/**
	 * Background image label; kept as the last child so it paints under the question and options.
	 */
	private JLabel lbFundo = null;

	/**
	 * This method initializes rdItem1 
	 * 
	 * @return javax.swing.JRadioButton 
	 */
	private JRadioButton getRdItem1() {
		// Created once, from getJContentPane, before any click can reach the listener.
		if (rdItem1 == null) {
			rdItem1 = new JRadioButton();
			// Rows are 70 px apart at y 188, 258, 328 and 398, each 2 px below its matching label
			// at y 186, 256, 326 and 396.
			rdItem1.setBounds(new Rectangle(23, 188, 21, 21));
			rdItem1.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Without a ButtonGroup the listener unticks the other three buttons by hand,
					// so all four fields must already be set.
					rdItem1.setSelected(true);
					rdItem2.setSelected(false);
					rdItem3.setSelected(false);
					rdItem4.setSelected(false);
					String somErro = "sounds/boing.wav";
					// getClass() here is the anonymous listener class, which is in the same
					// package, so the path resolves under
					// com/belsator/javagamebook/tilegame/sounds.
					URL urlDoSom = getClass().getResource(somErro);
					final AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();
					// Being modal, the dialog holds the listener here while the clip plays; its
					// text names the correct option, item 3.
					JOptionPane.showMessageDialog(null, "A reposta correta é: Defender o corpo e combater doenças", "Resposta errada", JOptionPane.ERROR_MESSAGE);
					rdItem1.setSelected(false);
					// The next frame is built before this one is disposed and shown after it;
					// wrong answers advance just like the right one.
					Quiz3 q3 = new Quiz3();
					dispose();
					// Stopping the clip only after the dialog closes lets the sound play while the
					// verdict is on screen.
					clip.stop();
					q3.setVisible(true);
				}
			}); 
		}
		return rdItem1;
	}

	private JRadioButton getRdItem2() {
		if (rdItem2 == null) {
			rdItem2 = new JRadioButton();
			rdItem2.setBounds(new Rectangle(23, 258, 21, 21));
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
					JOptionPane.showMessageDialog(null, "A reposta correta é: Defender o corpo e combater doenças", "Resposta errada", JOptionPane.ERROR_MESSAGE);
					rdItem2.setSelected(false);
					Quiz3 q3 = new Quiz3();
					dispose();
					clip.stop();
					q3.setVisible(true);
				}
			});
		}
		return rdItem2;
	}

	private JRadioButton getRdItem3() {
		if (rdItem3 == null) {
			rdItem3 = new JRadioButton();
			rdItem3.setBounds(new Rectangle(23, 328, 21, 21));
			rdItem3.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					rdItem1.setSelected(false);
					rdItem2.setSelected(false);
					rdItem3.setSelected(true);
					rdItem4.setSelected(false);
					// Only item 3 plays applause with an information dialog, which is what marks
					// it as the right answer.
					String somCerto = "sounds/applause.wav";
					URL urlDoSom = getClass().getResource(somCerto);
					final AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();
					JOptionPane.showMessageDialog(null, "Parabéns! Sua resposta esta certa!!!!!", "Resposta Correta", JOptionPane.INFORMATION_MESSAGE );
					rdItem3.setSelected(false);
					Quiz3 q3 = new Quiz3();
					dispose();
					clip.stop();
					q3.setVisible(true);
				}
			});
		}
		return rdItem3;
	}

	private JRadioButton getRdItem4() {
		if (rdItem4 == null) {
			rdItem4 = new JRadioButton();
			rdItem4.setBounds(new Rectangle(23, 398, 21, 21));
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
					JOptionPane.showMessageDialog(null, "A reposta correta é: Defender o corpo e combater doenças", "Resposta errada", JOptionPane.ERROR_MESSAGE);
					rdItem4.setSelected(false);
					Quiz3 q3 = new Quiz3();
					dispose();
					clip.stop();
					q3.setVisible(true);
				}
			});
		}
		return rdItem4;
	}

	/**
	 * This method initializes this 
	 */
	public Quiz2() {
		// Builds the whole window at once, so the caller only has to make it visible.
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Fixed size and no resizing, because every control is placed by absolute coordinates.
		this.setSize(700, 500);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setContentPane(getJContentPane());
		this.setTitle("Quiz");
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
			lbFundo = new JLabel();
			// Same background image as Quiz1, looked up relative to this package.
			URL urlFundo = getClass().getResource("images/fundo_quiz1.png");
			ImageIcon imFundo = new ImageIcon(urlFundo);
			lbFundo = new JLabel(imFundo);
			lbFundo.setBounds(new Rectangle(0, 0, 695, 470));
			rtPergunta1 = new JLabel();
			// This second question line is 587 px wide, far wider than Quiz1's, to fit its longer
			// text on one line.
			rtPergunta1.setBounds(new Rectangle(10, 116, 587, 24));
			rtPergunta1.setFont(new Font("Dialog", Font.BOLD, 18));
			rtPergunta1.setText("funciona como os seguranças do corpo. A função dessas células é:");
			lbItem4 = new JLabel();
			lbItem4.setBounds(new Rectangle(93, 396, 263, 24));
			lbItem4.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem4.setText("Bombear o sangue pelo corpo");
			lbItem3 = new JLabel();
			lbItem3.setBounds(new Rectangle(93, 326, 335, 24));
			lbItem3.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem3.setText("Defender o corpo e combater doenças");
			lbItem2 = new JLabel();
			lbItem2.setBounds(new Rectangle(93, 256, 227, 24));
			lbItem2.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem2.setText("Nos ajudar a ficar doentes");
			lbItem1 = new JLabel();
			lbItem1.setBounds(new Rectangle(93, 186, 206, 24));
			lbItem1.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem1.setText("Fazer nosso cabelo cair");
			rtPergunta = new JLabel();
			rtPergunta.setBounds(new Rectangle(10, 46, 610, 24));
			rtPergunta.setFont(new Font("Dialog", Font.BOLD, 18));
			// First half of the question; JLabel text does not wrap, so the rest continues in
			// rtPergunta1 at y 116.
			rtPergunta.setText("O nosso corpo tem um grupo de células – o sistema imunológico, que");
			jContentPane = new JPanel();
			// Null layout, so the bounds set above are the final positions.
			jContentPane.setLayout(null);
			jContentPane.add(rtPergunta, null);
			// These getter calls create the buttons that every listener later reads.
			jContentPane.add(getRdItem1(), null);
			jContentPane.add(getRdItem2(), null);
			jContentPane.add(getRdItem3(), null);
			jContentPane.add(getRdItem4(), null);
			jContentPane.add(lbItem1, null);
			jContentPane.add(lbItem2, null);
			jContentPane.add(lbItem3, null);
			jContentPane.add(lbItem4, null);
			jContentPane.add(rtPergunta1, null);
			// Added last, so it sits at the highest index and is painted beneath all other
			// children.
			jContentPane.add(lbFundo, null);
		}
		return jContentPane;
	}

}
