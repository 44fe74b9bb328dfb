package solratia.caixa;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

//Classe para saber se o controle está scom o foco
final class FocoPesquisa extends FocusAdapter {
	final ListarContas contas;
	/**
	 * 
	 */
	FocoPesquisa( ListarContas contas) {
		this.contas = contas;
	}

	//Ao perder o foco, libera os botões Selecionar e Pesquisar somente se houver texto de pesquisa
	public void focusLost(FocusEvent e) {
		contas.jSelecionar.setEnabled(!contas.jNomePesquisar.getText().equals(""));
		contas.jPesquisar.setEnabled(!contas.jNomePesquisar.getText().equals(""));
	}
	
	//Ao receber o foco, libera os botões Selecionar e Pesquisar somente se houver texto de pesquisa
	public void focusGained(FocusEvent e) {
		contas.jSelecionar.setEnabled(!contas.jNomePesquisar.getText().equals(""));
		contas.jPesquisar.setEnabled(!contas.jNomePesquisar.getText().equals(""));
}
}
