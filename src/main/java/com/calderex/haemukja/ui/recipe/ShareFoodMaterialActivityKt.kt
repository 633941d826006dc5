/*
 * Shows a recipe and its ingredients in a vertical list. onCreate reads the Recipe parcelable from
 * the "recipe" extra that start writes. It builds one ShareFoodMaterialsKt row for the recipe and
 * then one per ingredient, and adds them in that order to the adapter. The adapter is attached
 * only after every row has been added.
 */
package com.calderex.haemukja.ui.recipe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calderex.haemukja.HaemukjaComponent
import com.calderex.haemukja.R
import com.calderex.haemukja.data.api.Recipe
import com.calderex.haemukja.data.data.ShareFoodMaterialsKt
import com.calderex.haemukja.ui.HaemukjaActivity
import screwdriver.app.Injector

class ShareFoodMaterialActivityKt : HaemukjaActivity() {

    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler) }
    private var listLayoutManager: LinearLayoutManager? = null

    private var recipe : Recipe? = null

    companion object {
        @JvmStatic
        fun start(context: Context, recipe: Recipe) {
            // The intent targets ShareFoodMaterialActivity and carries the recipe under the same
            // "recipe" key that onCreate reads.
            val i = Intent(context, ShareFoodMaterialActivity::class.java)
            i.putExtra("recipe", recipe)
            context.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set from the start of the
        // lifecycle.
        component = Injector.obtain(applicationContext, HaemukjaComponent::class.java)
        component.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_share_food_material)

        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.btn_back_gray)
        }

        // If the extra is missing, recipe stays null and the recipe!! below throws a
        // NullPointerException.
        recipe = intent?.getParcelableExtra("recipe")

        // First row is the recipe itself, followed by one row per ingredient
        val title = ShareFoodMaterialsKt(recipe!!.image, recipe!!.name, "", false)
        val listAdapter = ShareFoodMaterialListAdapterKt(picasso)
        listAdapter.set(title)

        for (i in recipe!!.ingredients) {
            // Name and amount are joined with no separator, so "Sugar" and "10g" give "Sugar10g".
            // Image and person stay empty and check stays false.
            listAdapter.set(ShareFoodMaterialsKt("" , i.name + i.amount, "" ,false))
        }

        listLayoutManager = LinearLayoutManager(this)
        listLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = listLayoutManager
        recyclerView.adapter = listAdapter



    }

    fun performKakao(){
    }
}
