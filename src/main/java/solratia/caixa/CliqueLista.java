package solratia.caixa;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CliqueLista extends MouseAdapter {
	final ListarContas contas;
	/**
	 * 
	 */
	CliqueLista( ListarContas contas ) {
		this.contas = contas;
	}
		
	// Habilita o botão Selecionar ao clicar na lista e seleciona com duplo clique
	public void mouseClicked( MouseEvent e) {
		contas.jSelecionar.setEnabled(true);
		if (e.getClickCount() == 2) {
			contas.jSelecionar.doClick();
		}
	}
}
