/*
 * Shows one multiple-choice question in a fixed 700x500 window: a background image, question text
 * split over two labels, and four radio buttons, each beside its answer label. The constructor
 * calls initialize, which builds the content panel once through getJContentPane. That panel calls
 * all four button getters, so every button field exists before the window can be shown and
 * clicked. Each button's listener marks only itself selected, plays a sound, and reports the
 * answer in a modal dialog. It then swaps this window for a new Quiz6; only the second button is
 * scored as correct.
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

public class Quiz5 extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Built lazily by getJContentPane and reused on later calls, so the labels and buttons are
	 * created and added only once.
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
		// The first call creates and wires the button; later calls return the same instance, so
		// the listener is attached only once.
		if (rdItem1 == null) {
			rdItem1 = new JRadioButton();
			// The button sits at x 23 and is 21 px square; y 193 is 2 px below its label at y 191,
			// which roughly centres it on the 24 px label. The four buttons step down by 69 px
			// (193, 262, 331, 400).
			rdItem1.setBounds(new Rectangle(23, 193, 21, 21));
			rdItem1.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// The buttons are not in a ButtonGroup, so each listener clears the other
					// three itself to keep a single selection. This needs rdItem2 to rdItem4 to be
					// non-null, which holds because getJContentPane creates all four before the
					// frame is shown.
					rdItem1.setSelected(true);
					rdItem2.setSelected(false);
					rdItem3.setSelected(false);
					rdItem4.setSelected(false);
					
					String somErro = "sounds/boing.wav";
					// Here getClass is the anonymous listener class, so the relative name resolves
					// against that class's package folder on the classpath.
					URL urlDoSom = this.getClass().getResource(somErro);
					AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();
					 
					// The dialog is modal, so this handler pauses here: the sound plays while the
					// message is open, and the move to the next question waits until it is
					// dismissed.
					JOptionPane.showMessageDialog(null, 
							"A reposta correta é: Câncer", 
							"Resposta errada",JOptionPane.ERROR_MESSAGE);	
					rdItem1.setSelected(false);
					// The next question is built before this frame is disposed. The clip is
					// stopped after disposal and before the new frame appears, so the sound does
					// not carry over.
					Quiz6 q6 = new Quiz6();
					dispose();
					clip.stop();
					q6.setVisible(true);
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
			// Same flow as the first button, except this is the scored answer: it plays applause
			// and shows an information dialog instead of an error.
			rdItem2.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					rdItem1.setSelected(false);
					rdItem2.setSelected(true);
					rdItem3.setSelected(false);
					rdItem4.setSelected(false);
					
					String somCerto = "sounds/applause.wav";
					URL urlDoSom = this.getClass().getResource(somCerto);
					AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();

					JOptionPane.showMessageDialog(null,
							"Parabéns! Sua resposta esta certa!!!!!",
							"Resposta Correta",JOptionPane.INFORMATION_MESSAGE);
					rdItem2.setSelected(false);
					Quiz6 q6 = new Quiz6();
					dispose();
					clip.stop();
					q6.setVisible(true);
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
			// Wrong-answer path, identical to the first button's apart from which button it
			// selects and clears.
			rdItem3.addActionListener(new java.awt.event.ActionListener() {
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
							"A reposta correta é: Câncer", 
							"Resposta errada",JOptionPane.ERROR_MESSAGE);
					rdItem3.setSelected(false);
					Quiz6 q6 = new Quiz6();
					dispose();
					clip.stop();
					q6.setVisible(true);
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
			// Wrong-answer path, same as the first and third buttons.
			rdItem4.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					rdItem1.setSelected(false);
					rdItem2.setSelected(false);
					rdItem3.setSelected(false);
					rdItem4.setSelected(true);
				
					String somErro = "sounds/boing.wav";
					URL urlDoSom = this.getClass().getResource(somErro);
					AudioClip clip = Applet.newAudioClip(urlDoSom);
					clip.play();
					 
					JOptionPane.showMessageDialog(null, 
							"A reposta correta é: Câncer", 
							"Resposta errada",JOptionPane.ERROR_MESSAGE);
					rdItem4.setSelected(false);
					Quiz6 q6 = new Quiz6();
					dispose();
					clip.stop();
					q6.setVisible(true);
				}
			});
		}
		return rdItem4;
	}

	public Quiz5() {
		super();
		initialize();
	}

	private void initialize() {
		// The size is set before setLocationRelativeTo, so centring uses the final 700x500;
		// passing null centres the window on the screen.
		this.setSize(700, 500);
		// Closing the window by hand ends the whole program, not just this question.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setContentPane(getJContentPane());
		this.setTitle("Quiz");
		this.setLocationRelativeTo(null);
		this.setResizable(false);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {

			// A relative name, resolved against this class's package on the classpath.
			URL urlFundo = this.getClass().getResource(
			"images/fundo_quiz1.png");
			
			ImageIcon imFundo = new ImageIcon(urlFundo);
			lbFundo = new JLabel(imFundo); 
			
			// The background label covers 695x470 from the top-left corner of the panel.
			lbFundo.setBounds(new Rectangle(0, 0, 695, 470));
			rtPergunta1 = new JLabel();
			rtPergunta1.setBounds(new Rectangle(10, 122, 240, 24));
			rtPergunta1.setFont(new Font("Dialog", Font.BOLD, 18));
			rtPergunta1.setText("significa que a pessoa tem:");
			lbItem4 = new JLabel();
			lbItem4.setBounds(new Rectangle(93, 398, 68, 24));
			lbItem4.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem4.setText("Dengue");
			lbItem3 = new JLabel();
			lbItem3.setBounds(new Rectangle(93, 329, 68, 24));
			lbItem3.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem3.setText("Diarréia");
			lbItem2 = new JLabel();
			lbItem2.setBounds(new Rectangle(93, 260, 62, 24));
			lbItem2.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem2.setText("Câncer");
			lbItem1 = new JLabel();
			lbItem1.setBounds(new Rectangle(93, 191, 48, 24));
			lbItem1.setFont(new Font("Dialog", Font.BOLD, 18));
			lbItem1.setText("Gripe");
			rtPergunta = new JLabel();
			rtPergunta.setBounds(new Rectangle(10, 53, 603, 24));
			rtPergunta.setFont(new Font("Dialog", Font.BOLD, 18));
			rtPergunta
					.setText("Quando as células malignas invadem tecidos e órgãos, atrapalhando,");
			jContentPane = new JPanel();
			// With no layout manager, each component appears only where its setBounds puts it; a
			// component without bounds would have zero size.
			jContentPane.setLayout(null);
			jContentPane.add(rtPergunta, null);
			// Calling the getters here is what creates the buttons, so the listeners' references
			// to sibling fields are filled before any click.
			jContentPane.add(getRdItem1(), null);
			jContentPane.add(getRdItem2(), null);
			jContentPane.add(getRdItem3(), null);
			jContentPane.add(getRdItem4(), null);
			jContentPane.add(lbItem1, null);
			jContentPane.add(lbItem2, null);
			jContentPane.add(lbItem3, null);
			jContentPane.add(lbItem4, null);
			
			jContentPane.add(rtPergunta1, null);
			// Added last, the background gets the highest index, which Swing paints beneath the
			// earlier components; adding it first would cover the text and buttons.
			jContentPane.add(lbFundo, null);
		}
		return jContentPane;
	}

}
