package solratia.caixa;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

//Classe para controlar a seleção do botão Selecionar
final class TeclaPesquisa extends KeyAdapter {
	final ListarContas contas;
	/**
	 * 
	 */
	TeclaPesquisa( ListarContas contas) {
		this.contas = contas;
	}

	// Verifica se o texto de pesquisa está preenchido para liberar os botões Selecionar e Pesquisar
	public void keyReleased( KeyEvent e ) {
		contas.jSelecionar.setEnabled(!contas.jNomePesquisar.getText().equals(""));
		contas.jPesquisar.setEnabled(!contas.jNomePesquisar.getText().equals(""));
	}
	
	// verifica quando o enter é pressionado para dispara o botão
	public void keyTyped(KeyEvent e)  {
		if (e.getKeyChar() == '\n') {
			contas.jPesquisar.doClick();
		}
	}
}
