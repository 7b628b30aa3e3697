package com.solvonex.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ToggleListener implements ActionListener {

	public ToggleListener(final qn task) {
		this.owner = task;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		// Flips the static flag first, so qn.const_ runs with the new value.
		qn.goto_ = !qn.goto_;
		qn.const_();
	}

	public final qn owner;
}
