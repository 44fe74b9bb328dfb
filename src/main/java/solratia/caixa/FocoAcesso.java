package solratia.caixa;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

//Classe para saber se o controle está scom o foco
final class FocoAcesso extends FocusAdapter {
	final Login login;
	/**
	 * 
	 */
	FocoAcesso( Login login) {
		this.login = login;
	}

	//Verifica se o foco foi retirado do CodigoAcesso para bloquear o botão Entrar
	public void focusLost(FocusEvent e)
	{
		login.jEntrar.setEnabled(login.jCodAcesso.getPassword().length != 0);
	}
	
	//Verifica se o foco foi colocado no CodigoAcesso para liberar o botão Entrar
	public void focusGained(FocusEvent e)
	{
		login.jEntrar.setEnabled(login.jCodAcesso.getPassword().length != 0);
	}
}
