/*
 * Shows a list of business locations fetched over HTTP, and lets the user switch between all rows
 * and rows with heat 1, narrow the list by area through a dialog, and start an analysis for one
 * row. onCreateView builds the list and calls initData, which sends a list request and an
 * area-list request. Every response comes back through callBack, which routes it by the integer
 * mark passed with the request: 1000 rebuilds both list adapters, 124124 builds the area dialog,
 * and 1001, sent from a row's button, opens SelectAnalysisActivity. The radio listener and the
 * area button only read what those responses filled in, so before the responses arrive they show
 * nothing.
 */
package com.evdenix.tm.fragment

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.google.gson.Gson
import com.evdenix.tm.R
import com.evdenix.tm.activity.SelectAnalysisActivity
import com.evdenix.tm.bean.CityBean
import com.evdenix.tm.bean.MallListBean
import com.evdenix.tm.bean.SelectAnalyVO
import com.evdenix.tm.util.OkUtil

/**
 * Implements OkUtil.HttpListener so that OkUtil hands each response back together with the mark
 * given at request time.
 */
class FoundFragment : Fragment(), OkUtil.HttpListener {

    /**
     * Read from the arguments in onCreate; a non-null mParam1 makes initData use the endpoint that
     * takes it as a path segment.
     */
    private var mParam1: String? = null
    private var mParam2: String? = null
    /**
     * Built only when the mark-124124 response arrives; until then the area button's safe call
     * does nothing.
     */
    var cityDialog: AlertDialog? = null

    /**
     * Each mark-1000 response, whether from initData or an area click, replaces both adapters and
     * puts the default one on the list, whatever the radio group currently holds.
     */
    override fun callBack(mark: Int, response: String) {
        when (mark) {
            1000 -> {
                var bean = Gson().fromJson(response, MallListBean::class.java)
                adapterDefault = Adapter(bean.data)
                // Keeps only rows whose heat equals 1, in server order; for example, heats 1, 0, 1
                // give two rows.
                adapterHot = Adapter(bean.data.filter { it.heat == 1 })
                rvContent!!.adapter = adapterDefault
            }
            124124 -> {
                var bean = Gson().fromJson(response, CityBean::class.java)
                val builder = AlertDialog.Builder(activity)
                val view = layoutInflater.inflate(R.layout.view_dialog_shop_type, null)
                builder.setView(view)
                val rv = view.findViewById<RecyclerView>(R.id.rvData)
                rv.layoutManager = GridLayoutManager(activity, 3)
                // Only the first city entry's area list is shown, as a three-column grid.
                val areaAdapter = AreaAdapter(bean.data[0].areaList)
                cityDialog = builder.create()
                // Choosing an area closes the dialog; the row's click handler has already sent the
                // filtered list request before this runs.
                areaAdapter.addCallback(object : Callback {
                    override fun callback(position: Int) { cityDialog!!.cancel() }
                })
                rv.adapter = areaAdapter
            }
            1001 -> {
                val voGet = Gson().fromJson(response, SelectAnalyVO.VOGet::class.java)
                // Only an "ok" result opens the analysis screen, passing the returned uuid as the
                // "uuid" extra; any other result is dropped silently.
                if ("ok" == voGet.result) {
                    var bundle = Bundle();
                    bundle.putString("uuid", voGet.uuid)
                    var intent = Intent(activity, SelectAnalysisActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onError(mark: Int, e: Throwable) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when the fragment is created through newInstance; otherwise both
        // params stay null.
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }
    }

    lateinit var rootView: View
    private var rvContent: RecyclerView? = null
    /**
     * The radio listener reads these two; they stay null, showing no rows, until the first
     * mark-1000 response has arrived.
     */
    private var adapterDefault: FoundFragment.Adapter? = null
    private var adapterHot: FoundFragment.Adapter? = null
    /**
     * Requests start here, so each time the view is recreated the list and area data are fetched
     * again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_mall_list, container, false)
        rvContent = rootView.findViewById(R.id.rvContent)
        rvContent!!.layoutManager = LinearLayoutManager(activity)
        initData()
        initClick()
        rootView.findViewById<View>(R.id.title).visibility = View.GONE
        return rootView
    }

    /**
     * Both list variants use mark 1000, so callBack handles them the same way; the area request
     * carries its own mark, so the two responses are handled correctly whichever arrives first.
     */
    fun initData() {
        if (mParam1 == null) {
            OkUtil.httpGetJson("/brand/businessByCity?city=北京", "", 1000, this@FoundFragment)
        } else {
            OkUtil.httpGetJson("/brand/businessCircleAnalysis/" + mParam1, "", 1000, this@FoundFragment)
        }
        OkUtil.httpGetJson("/shop/shopdetail/appInitList", "{}", 124124, this)
    }

    /**
     * Maps a category label to a fixed descriptive text shown in a row's first key field; any
     * label not listed, including when the row's type is null, gives empty text.
     */
    fun getKey(value: String): String {
        return when (value) {
            "川菜" -> "麻辣"
            "徽菜" -> "重油味、重盐"
            "海鲜" -> "鲜美"
            "湘菜" -> "重油、重盐、重辣、腌制腊味"
            "烧烤" -> "香辣"
            "火锅" -> "麻辣，清淡"
            "粤菜" -> "原汁原味，甜，鲜，清淡"
            "素菜" -> "清淡  原汁原味"
            "西餐" -> "微辣，味浓"
            "鲁菜" -> "咸、鲜、浓油擦酱"
            "东北菜" -> "油大，偏咸，口重"
            "云南菜" -> "鲜嫩、清香回甜，酸辣"
            "农家菜" -> "油大，偏咸"
            "北京菜" -> "清淡"
            "台湾菜" -> "清淡"
            "家常菜" -> "偏咸"
            "小龙虾" -> "麻辣"
            "新疆菜" -> "偏酸辣"
            "江浙菜" -> "酱香味浓"
            "江西菜" -> "咸辣平和"
            "湖北菜" -> "香鲜微辣"
            "粉面馆" -> "清淡"
            "西北菜" -> "醇香，软酥，脆嫩，酸辣"
            "贵州菜" -> "辣醇、香浓、酸鲜、味厚"
            "东南亚菜" -> "咖喱"
            "俄罗斯菜" -> "口味重"
            "面包甜点" -> "甜品 酥软"
            "韩国料理" -> "咸，甜"
            else -> ""
        }
    }

    /**
     * The listeners read the adapters and the dialog when the event fires, not when they are
     * registered, so responses that arrive later are picked up.
     */
    fun initClick() {
        rootView.findViewById<RadioGroup>(R.id.rgMall).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == rootView.findViewById<RadioButton>(R.id.rbDefault).id) {
                rvContent?.adapter = adapterDefault
            } else if (checkedId == rootView.findViewById<RadioButton>(R.id.rbHot).id) {
                rvContent?.adapter = adapterHot
            }
        }
        rootView.findViewById<Button>(R.id.rbArea).setOnClickListener { cityDialog?.show() }
    }


    /**
     * Binds rows from a list that is fixed at construction; callBack creates new instances for
     * each response instead of changing this list.
     */
    inner class Adapter(var list: List<MallListBean.DataBean>) : RecyclerView.Adapter<Adapter.ViewHolder>() {


        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(layoutInflater.inflate(R.layout.item_mall_list, null))
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            var item = list[position]
            viewHolder.tvMallName.text = item.detail_addr
            viewHolder.tvPopulation.text = "人口总量: " + item.peopleFlow
            var key = getKey(item.store_food_type ?: "")
            viewHolder.tvKey1.text = key
            viewHolder.tvKey2.text = "竞争激烈: " + item.rate + "%"
            viewHolder.tvShopCount.text = "房源总量: " + item.shopCount
            // INVISIBLE rather than GONE keeps the marker's layout space in rows that are not hot.
            viewHolder.vHot.visibility = if (item.heat == 1) View.VISIBLE else View.INVISIBLE
            // The request is built from this row's fields at click time; the city and the area
            // text are fixed values and do not follow the area chosen in the dialog.
            viewHolder.btnSee.setOnClickListener {var post = SelectAnalyVO.VOPost()
                post.pCity = "beijing"
                // Latitude comes first: position_y 39.9 and position_x 116.4 give "39.9,116.4",
                // which is also copied into pWgs84.
                post.pPoi = "${item.position_y},${item.position_x}"
                post.setpScope("2")
                post.pWgs84 = post.pPoi
                post.pWgs84Lat = item.position_y
                post.pWgs84Lng = item.position_x
                post.poiType = item.store_food_cd
                post.poiArea = "20㎡以下"
                post.poiAddress = item.detail_addr
                // The result returns through callBack under mark 1001.
                OkUtil.httpPostJson("/poi/step1/doStep1", Gson().toJson(post), 1001, this@FoundFragment)
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvMallName: TextView = itemView.findViewById(R.id.tvMallName)
            val tvPopulation: TextView = itemView.findViewById(R.id.tvPopulation)
            val tvKey1: TextView = itemView.findViewById(R.id.tvKey1)
            val tvKey2: TextView = itemView.findViewById(R.id.tvKey2)
            val tvShopCount: TextView = itemView.findViewById(R.id.tvShopCount)
            val btnSee: ImageButton = itemView.findViewById(R.id.btnSee)
            val vHot: View = itemView.findViewById(R.id.vHot)
        }
    }


    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    /**
     * newInstance stores both strings under fixed keys that onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): FoundFragment {
            val fragment = FoundFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }


    /**
     * callback is lateinit, so addCallback must run before any row is clicked; callBack sets it
     * before attaching the adapter.
     */
    inner class AreaAdapter(val listData: List<CityBean.DataBean.AreaListBean>) : RecyclerView.Adapter<AreaAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaAdapter.ViewHolder {
            val view = layoutInflater.inflate(R.layout.view_shop_type, null)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return listData.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.tv.text = listData[position].areaname
            holder.itemView.setOnClickListener {
                // Reuses mark 1000 so the area-filtered result replaces both list adapters exactly
                // like the first load, with the area's id appended as the area query value.
                OkUtil.httpGetJson("/brand/businessByCity?city=北京&area=" + listData[position].areaid, "", 1000, this@FoundFragment)
                callback.callback(position)
            }
        }

        fun addCallback(callback: FoundFragment.Callback) {
            this.callback = callback
        }

        lateinit var callback: FoundFragment.Callback

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tv: TextView = itemView.findViewById<TextView>(R.id.tvShopType)
        }
    }

    /**
     * Reports the clicked area row's position; the implementation in callBack ignores the position
     * and only closes the dialog.
     */
    interface Callback {
        fun callback(position: Int)
    }
}
