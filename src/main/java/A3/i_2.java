package A3;

import app.platform.DispatchHandler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import J3.p_2;

import K3.n_2;

/**
 * A method call handler chosen by kind, holding its owner (or, for the settings cache, its file)
 * in target.
 */
public final class i_2 implements n_2 {

  public final int kind;
  public final Object target;

  public i_2(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Kind 12 keeps the editing state that flutter/textinput sets in its owner's context; kind 7
   * answers from the resources of the Context in its owner's context; kind 9 lists the text
   * actions of its owner's PackageManager. Kind 14 (the keyboard role) answers no call.
   */
  @Override
  public void d(DispatchHandler call, p_2 reply) {
    DispatchHandler owner = (DispatchHandler) target;
    String method = (String) call.payload;
    try {
      if (kind == 12 && method.equals("TextInput.setEditingState")) {
        JSONObject s = (JSONObject) call.context;
        owner.context = DispatchHandler.buildEditingState(s.getString("text"),
            s.getInt("selectionBase"), s.getInt("selectionExtent"), s.getInt("composingBase"),
            s.getInt("composingExtent"));
      } else if (kind == 12 && method.equals("TextInput.clearClient")) {
        owner.context = null;
      } else if (kind == 7 && method.equals("Localization.getStringResource")) {
        Context context = (Context) owner.context;
        String pkg = context.getPackageName();
        String locale = (String) call.lookupValue("locale");
        if (locale != null) {
          Configuration config = new Configuration(context.getResources().getConfiguration());
          config.setLocale(Locale.forLanguageTag(locale));
          context = context.createConfigurationContext(config);
        }
        int id = context.getResources()
            .getIdentifier((String) call.lookupValue("key"), "string", pkg);
        reply.d(id == Resources.ID_NULL ? null : context.getString(id));
        return;
      } else if (kind == 9 && method.equals("ProcessText.queryTextActions")) {
        PackageManager pm = (PackageManager) owner.payload;
        HashMap actions = new HashMap();
        for (ResolveInfo info : pm.queryIntentActivities(
            new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)) {
          actions.put(info.activityInfo.name, info.loadLabel(pm).toString());
        }
        reply.d(actions);
        return;
      } else {
        reply.b();
        return;
      }
      reply.d(null);
    } catch (JSONException e) {
      reply.a("error", e.getMessage(), null);
    }
  }
}
