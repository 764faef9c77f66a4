/*
 * Process-wide mutable static values shared across classes; the end dialog in SimpleGameView reads
 * m_score_tot and increments m_play_num on replay.
 */
package pelvolio.android;

public class setting {
	public 		static boolean			isCloseAll=false;
	public 		static int				m_music_play=0;
	public 		static int				m_score_tot=0;
	public 		static int				m_score_best=0;
	public 		static int				m_play_num=1;
	public		static int				m_style=0;
	public 		static int				m_lang=1;
	//语言
	public		static	int				m_high_wenda=100;
	public		static	int				m_more_height=40;
	public		static	int				m_gameview_top=20;
	
	
}
