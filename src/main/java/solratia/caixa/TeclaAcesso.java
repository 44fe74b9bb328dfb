package solratia.caixa;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//Classe para controlar a seleção do botão Entrar
final class TeclaAcesso extends KeyAdapter {
		final Login login;
		TeclaAcesso( Login login) {
			this.login = login;
		}
		// Verifica se o CodigoAcesso tem texto para liberar o botão Entrar
		public void keyReleased(KeyEvent e)
		{
			login.jEntrar.setEnabled(login.jCodAcesso.getPassword().length != 0);
		}
		
		// verifica quando o enter é pressionado para dispara o botão
		public void keyTyped(KeyEvent e)
		{
			if (e.getKeyChar() == '\n')
			{
				login.jEntrar.doClick();
			}
		}
	}
