/*
 * Lets Enter on the account table act like clicking Selecionar, which stores the selected row's
 * code and closes the list dialog.
 */
package solratia.caixa;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TeclaLista extends KeyAdapter {
	final ListarContas contas;
	/**
	 * 
	 */
	TeclaLista( ListarContas contas) {
		this.contas = contas;
	}

	// Verifica se o ENTER foi pressionado 
	public void keyPressed(KeyEvent e) {
		if (e.getKeyChar() == '\n') {
			contas.jSelecionar.doClick();
		}
	}
}
