/*
 * Shows an HTML message about exporting, with the thumbnail directory path inserted in blue.
 * updateMessage must be called to fill the text; until then the view shows whatever the layout
 * holds.
 */
package com.torlevo.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlevo.TorleVoApp;
import com.torlevo.keepsafe.R;

public class ExportMessageView extends FrameLayout {


	private TextView messageView;

	public ExportMessageView(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_html_view,this);
		messageView = (TextView) findViewById(R.id.txtViewContent);
	}

	public void updateMessage() {
		// Stays empty if the kernel lookup throws, so the message still appears, with an empty
		// blue span where #path was.
		String outputPath = "";
		try {
			outputPath = TorleVoApp.getKernel().getThumbDir().getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String messageHtml = getResources().getString(R.string.dialog_message_export_all);
		// Every "#path" in the string resource is replaced, and Html.fromHtml then renders the
		// font tag as color.
		messageHtml = messageHtml.replaceAll("#path", 
			String.format("<font color='blue'>%s</font>", outputPath));

		messageView.setText(Html.fromHtml(messageHtml));
	}


}
