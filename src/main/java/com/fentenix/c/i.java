/*
 * Handles each payment-query reply for its owner g. Status 106 means the payment is still pending
 * and schedules another poll until the budget runs out. Status 0 is success, and any other status
 * is reported to g's listener as a failure. Success, transport errors and failures without a
 * message all remove any pending message 2 and set g.d, which stops further queries.
 */
package com.fentenix.c;

import android.text.TextUtils;

import com.fentenix.ui.c.a;
import com.fentenix.ui.widget.CommonDialog;
import com.fentenix.utils.m;

import org.json.JSONException;
import org.json.JSONObject;

final class i implements com.fentenix.b.c {
	final g a_4;

	i(g owner) {
		this.a_4 = owner;
	}

	@Override
	public final void onPostExeute(JSONObject result) {
		com.fentenix.c.a.b.c resultObj = (com.fentenix.c.a.b.c) com.fentenix.c.a.b.c
				.a(com.fentenix.c.a.b.c.class, result);
		// With a budget of 12 and the default 3 s interval, pending replies cause 12 delayed
		// retries, about 36 s, before the dialog appears.
		if (106 == resultObj.c().i) {
			if (a_4.b_3 > 0) {
				a_4.b_3--;
				m.a("requestCount ======= " + a_4.b_3);
				a_4.h.sendEmptyMessageDelayed(2,
						a_4.c);
			} else {
				// Once the budget is spent, the user chooses. j starts a new round of 12 polls,
				// and k ends polling.
				b.a();
				CommonDialog.Builder builder = new CommonDialog.Builder(a_4.a);
				builder.setTitle("提示")
						.setMessage(
								"您的交易正在进行中，点击确定继续等待交易结果，如有疑问请联系客服4000-000-000。")
						.setCancelable(false).setPositiveButton("等待交易",new j(this));
				builder.setNeutralButton("关闭",
						new k(this));
				builder.show();
			}
		} else if (resultObj.c().i == 0) {
			// 0 成功
			a_4.h.removeMessages(2);
			a_4.d = true;
			a_4.g.a();
		} else if (!TextUtils.isEmpty(resultObj.a())) {
			a_4.g.a(resultObj.c().j, resultObj.a());
		} else {
			a_4.h.removeMessages(2);
			a_4.d = true;
			String submR = resultObj.c().j;
			// Uses a fixed failure text when the reply carries none.
			if (TextUtils.isEmpty(submR)) {
				submR = "订单支付失败";
			}
			a_4.g.a(submR);
		}
	}

	@Override
	public final void onError(JSONObject result) {
		a_4.h.removeMessages(2);
		a_4.d = true;
		// The default text is looked up under the key "aipay_pay_fail". It is replaced by ErrMsg
		// when the reply has a non-null value for it.
		String errMsg = a.h(
				com.fentenix.a_2.a().b(), "aipay_pay_fail");
		try {
			if (!result.isNull("ErrMsg")) {
				errMsg = result.getString("ErrMsg");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			result.getInt("RetCode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		a_4.g.a(errMsg);
	}

	@Override
	public final void dismissPD() {

	}

	@Override
	public final void onPreExecute() {

	}
}
