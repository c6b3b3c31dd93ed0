// Stand-in for the view accessors the Kotlin Android Extensions plugin generates for
// activity_proxy_apply.xml (the plugin does not run here), written from the app's calls.
package kotlinx.android.synthetic.main.activity_proxy_apply

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.evdenix.tm.R

val Activity.btnSave: Button get() = findViewById(R.id.btnSave)
val Activity.edtBankCardId: EditText get() = findViewById(R.id.edtBankCardId)
val Activity.edtLocation: EditText get() = findViewById(R.id.edtLocation)
val Activity.edtMoney: EditText get() = findViewById(R.id.edtMoney)
val Activity.edtPhone: EditText get() = findViewById(R.id.edtPhone)
val Activity.edtShopName: EditText get() = findViewById(R.id.edtShopName)
val Activity.edtUserId: EditText get() = findViewById(R.id.edtUserId)
val Activity.edtUserName: EditText get() = findViewById(R.id.edtUserName)
val Activity.iv1: ImageView get() = findViewById(R.id.iv1)
val Activity.rlImg: RelativeLayout get() = findViewById(R.id.rlImg)
val Activity.v1: View get() = findViewById(R.id.v1)
